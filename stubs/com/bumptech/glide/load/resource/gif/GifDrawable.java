// Stand-in for Glide's GifDrawable: wraps the loaded drawable; with a finite loop count it ends once started.
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;

import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends DrawableWrapper implements Animatable {
    /** Loop count; 0 keeps the drawable's own (endless) looping. */
    private int maxLoopCount;
    /** The end callbacks. */
    private List<AnimationCallback> animationCallbacks;

    private boolean mRunning;

    public GifDrawable(Drawable drawable) {
        super(drawable);
    }

    public void setLoopCount(int loopCount) {
        maxLoopCount = loopCount;
    }

    public void registerAnimationCallback(AnimationCallback animationCallback) {
        if (animationCallbacks == null) {
            animationCallbacks = new ArrayList<>();
        }
        animationCallbacks.add(animationCallback);
    }

    /** The stand-in has a single frame: a finite run ends at once, on the main looper. */
    @Override
    public void start() {
        mRunning = true;
        // With a positive count, the end comes on the next main-looper turn with no frames drawn,
        // while Glide ends only after that many loops.
        if (maxLoopCount > 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRunning = false;
                    if (animationCallbacks != null) {
                        for (AnimationCallback callback : animationCallbacks) {
                            callback.onAnimationEnd(GifDrawable.this);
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
