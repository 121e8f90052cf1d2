// Stand-in for the mobile ads SDK's ad error: its message.
package com.google.android.gms.ads;

public class AdError {
    private String message;

    public String getMessage() {
        // Always null, as nothing here sets the message; the SDK fills one in for every error.
        return message;
    }
}
