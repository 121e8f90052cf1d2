// Stand-in for androidx.vectordrawable's Animatable2Compat, for its AnimationCallback.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public interface Animatable2Compat {
    abstract class AnimationCallback {
        /**
         * There is no onAnimationStart, which AndroidX's callback also has.
         */
        public void onAnimationEnd(Drawable drawable) {
        }
    }
}
