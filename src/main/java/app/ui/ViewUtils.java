/*
 * Display helpers: a screen density for dp conversion, one shared Canvas for off-screen drawing
 * that ShatterView locks before use, and bitmap allocation that retries after running out of
 * memory.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ViewUtils {

    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static final Canvas scratchCanvas = new Canvas();

    // On OutOfMemoryError, runs the GC and retries up to retryCount times; returns null if all attempts fail
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retryCount > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retryCount - 1);
            }
            return null;
        }
    }

    public static int dpToPx(int dp) {
        // The result is rounded to the nearest pixel; 32 dp at density 2.625 gives 84.
        return Math.round((float) dp * density);
    }
}
