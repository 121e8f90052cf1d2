package com.google.android.gms.internal.ads;

public class j2_2 {}
