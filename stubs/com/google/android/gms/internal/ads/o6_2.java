package com.google.android.gms.internal.ads;

public class o6_2 {
    public static int p;
}
