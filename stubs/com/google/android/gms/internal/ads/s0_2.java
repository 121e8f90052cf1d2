package com.google.android.gms.internal.ads;

public class s0_2 {}
