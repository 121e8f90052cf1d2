package com.google.android.gms.internal.ads;

public enum z4_2 { SIGNALS, RENDERER }
