package com.google.android.gms.internal.ads;

public class g4_2 {}
