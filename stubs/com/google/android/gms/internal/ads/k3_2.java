package com.google.android.gms.internal.ads;

public class k3_2 {}
