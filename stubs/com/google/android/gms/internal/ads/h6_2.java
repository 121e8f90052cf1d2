package com.google.android.gms.internal.ads;

public class h6_2<E> {
    public Object[] a;
    public int b;
    public boolean c;

    public h6_2(int capacity) {}
}
