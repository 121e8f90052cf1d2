// Stand-in for the Play services null check.
package com.google.android.gms.common.internal;

public class e_2 {
    public static Object i(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
