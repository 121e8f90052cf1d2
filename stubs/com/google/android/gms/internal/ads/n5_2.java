package com.google.android.gms.internal.ads;

public class n5_2 {
    public n5_2(Object request) {}
}
