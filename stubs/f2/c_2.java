// Stand-in for Glide's GifDrawable: wraps the loaded drawable; with a finite loop count it ends once started.
package f2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class c_2 extends DrawableWrapper implements Animatable {
    /** Loop count; 0 keeps the drawable's own (endless) looping. */
    public int t;
    /** The end callbacks. */
    public List<y0.a_2> x;

    private boolean mRunning;

    public c_2(Drawable drawable) {
        super(drawable);
    }

    /** The stand-in has a single frame: a finite run ends at once, on the main looper. */
    @Override
    public void start() {
        mRunning = true;
        if (t > 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRunning = false;
                    if (x != null) {
                        for (y0.a_2 callback : x) {
                            callback.a(c_2.this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void stop() {
        mRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
