package com.google.android.gms.internal.ads;

public class k1_2 {
    public k1_2(int id) {}
}
