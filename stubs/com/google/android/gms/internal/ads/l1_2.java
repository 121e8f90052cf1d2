package com.google.android.gms.internal.ads;

public class l1_2 {}
