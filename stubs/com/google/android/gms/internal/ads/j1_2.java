package com.google.android.gms.internal.ads;

import java.util.Set;

public class j1_2 {
    public j1_2(int id) {}

    public static Set a(Object source, Object executor) {
        return null;
    }
}
