package com.google.android.gms.internal.ads;

public class n6_2<E> {
    public n6_2(int capacity) {}

    public void d(Object element) {}

    public void e(Object elements) {}

    public o6_2 f() {
        return null;
    }
}
