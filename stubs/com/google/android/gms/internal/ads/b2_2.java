package com.google.android.gms.internal.ads;

public class b2_2 {
    public b2_2(int id) {}
}
