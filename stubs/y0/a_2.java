// Stand-in for androidx.vectordrawable's Animatable2Compat.AnimationCallback: a = onAnimationEnd.
package y0;

import android.graphics.drawable.Drawable;

public abstract class a_2 {
    public void a(Drawable drawable) {
    }
}
