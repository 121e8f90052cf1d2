package com.google.android.gms.internal.ads;

public class h2_2 {}
