/*
 * Starts tween animations on views through one shared instance. startBounce loads one of four
 * bounce resources, chosen by the index Ordinals.indexOf returns for type, and keeps it in
 * bounceAnimation so later calls with other types can replay it. startSpin plays a bounce together
 * with a small rotation that rocks back and forth forever.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import com.game.ninjafingers.app.R;

import util.Ordinals;

public class AnimationHelper {
    /**
     * Shared instance, so the last loaded animations stay in its fields across callers.
     */
    public static AnimationHelper instance = new AnimationHelper();

    public Animation bounceAnimation = null, bounceAnim = null, spinAnimation = null;
    public AnimationSet bounceSetAnimation = null;

    public void startBounce(Context context, int type, View view) {
        // Until a call has reached one of cases 0 to 3, bounceAnimation is still null when the
        // default branch uses it.
        switch(Ordinals.indexOf(type)) {

            case 0:
                bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(bounceAnimation);
                break;

            case 1:
                bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_2);
                view.startAnimation(bounceAnimation);
                break;

            case 2:
                bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_correct);
                view.startAnimation(bounceAnimation);
                break;

            case 3:
                bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_star);
                view.startAnimation(bounceAnimation);
                break;

            // any other type replays the last loaded animation
            default:
                view.startAnimation(bounceAnimation);
                break;
        }
    }

    public void startSpin(Context context, View view) {
        bounceAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);

        // Turns the view from 0 to 22 degrees around its own centre, since 0.5 of its width and
        // height is the pivot. REVERSE with INFINITE makes it swing 0 to 22 and back again, 2400
        // ms each way.
        spinAnimation = new RotateAnimation(0.0F, 22.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        spinAnimation.setDuration(2400);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.REVERSE);
        // With false, each child keeps its own interpolator instead of sharing the set's.
        bounceSetAnimation = new AnimationSet(false);
        bounceSetAnimation.addAnimation(bounceAnim);
        bounceSetAnimation.addAnimation(spinAnimation);
        view.startAnimation(bounceSetAnimation);
    }
}
