package com.google.android.gms.internal.ads;

public class c3_2 {}
