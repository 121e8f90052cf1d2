package com.google.android.gms.internal.ads;

public class u_2 {}
