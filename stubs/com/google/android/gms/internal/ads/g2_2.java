package com.google.android.gms.internal.ads;

public class g2_2 {}
