package com.google.android.gms.internal.ads;

public class l2_2 {}
