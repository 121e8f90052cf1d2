// Stand-in for Play Core's map-capacity helper: answers 0: declaration only.
package com.google.android.play.core.assetpacks;

public class a_2 {
    public static int i(int size) {
        return 0;
    }
}
