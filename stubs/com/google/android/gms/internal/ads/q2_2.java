package com.google.android.gms.internal.ads;

public class q2_2 {}
