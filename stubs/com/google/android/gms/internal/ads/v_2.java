package com.google.android.gms.internal.ads;

public enum v_2 { REWARDED_INTERSTITIAL, REWARD_BASED_VIDEO_AD }
