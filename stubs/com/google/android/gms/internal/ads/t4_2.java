package com.google.android.gms.internal.ads;

public class t4_2 {}
