// Stand-in for the Play services equality helper.
package com.google.android.gms.common.internal;

public class Objects {
    public static boolean equal(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
