// Stand-in for the Play services log: debug lines go to the Android log under the tag.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        // Logs every call; the library logs debug lines only when the tag is loggable at debug
        // level.
        Log.d(tag, message);
    }
}
