package com.google.android.gms.internal.ads;

import ads.component.TokenSet;

public class o3_2 {
    public Object o, p, q, r;

    public TokenSet t(Object listeners) {
        return null;
    }

    public static Object v(Object context, Object versionInfo, Object configuration, Object module) {
        return null;
    }
}
