// Stand-in for the mobile ads SDK's entry point: set-up does nothing and goes to no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean initializing;

    /**
     * The first call reports completion to its listener on the main looper; later calls report
     * nothing, as the set-up runs only once.
     */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (initializing) {
            return;
        }
        initializing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty status with no per-adapter states, unlike the SDK's, which maps each
                // adapter to its state.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
