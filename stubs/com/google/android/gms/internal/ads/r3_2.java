package com.google.android.gms.internal.ads;

public class r3_2 {}
