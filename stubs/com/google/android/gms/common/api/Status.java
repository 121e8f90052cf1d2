// Stand-in for a Play services call status: a code, 0 or less being success.
package com.google.android.gms.common.api;

public class Status {
    public static final Status s = new Status(0, null);
    public static final Status u_3 = new Status(8, null);

    public final int o;
    public final String message;

    public Status(int code, String message) {
        this.o = code;
        this.message = message;
    }

    /** Whether it succeeded. */
    public boolean C0() {
        return o <= 0;
    }
}
