package com.google.android.gms.internal.ads;

public class p2_2 {}
