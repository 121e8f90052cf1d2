/*
 * Overlay view that makes a target view appear to shatter into particles. shatter() shakes,
 * shrinks and fades the target, captures its pixels as a bitmap, and starts a ParticleAnimator
 * over the target's bounds in this view's coordinates. Each animator stays in shards until
 * ShatterEndListener removes it when it ends. onDraw walks the started animators and paints each
 * particle as a circle whose position, size and alpha come from the animator's current value.
 * attach() places an instance over an activity's content so the particles draw above it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ShatterView extends View {

    /**
     * Shared with ShatterEndListener, which removes each animator when it ends; onDraw reads it
     * every frame.
     */
    public List<ParticleAnimator> shards = new ArrayList<ParticleAnimator>();

    /**
     * Horizontal and vertical outset in pixels, 32 dp each, added around the captured bounds.
     */
    public int[] padding = new int[2];

    public ShatterView(Context context) {
        super(context);
        Arrays.fill(padding, ViewUtils.dpToPx(32));
    }

    public void shatter(final View view) {
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        final int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Subtracting this view's on-screen position expresses the rect in this view's own
        // coordinates, where onDraw paints the particles.
        rect.offset(-location[0], -location[1]);
        // A negative inset grows the rect on every side: 100x50 with a 64 px padding becomes
        // 228x178.
        rect.inset(-padding[0], -padding[1]);
        ValueAnimator shake = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(150);
        shake.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                // Each frame jitters the view by up to 2.5% of its size either way; a 200 px wide
                // view moves within ±5 px.
                view.setTranslationX((random.nextFloat() - 0.5f) * view.getWidth() * 0.05f);
                view.setTranslationY((random.nextFloat() - 0.5f) * view.getHeight() * 0.05f);
            }
        });
        shake.start();
       // The shrink and fade begin 100 ms in, while the 150 ms shake is still running.
       view.animate()
                .setDuration(150)
                .setStartDelay(100)
                .scaleX(0).scaleY(0)
                .alpha(0)
                .start();

        // Null when the bitmap allocation fails after its retry.
        final Bitmap bitmap = source(view);
        ParticleAnimator animator = new ParticleAnimator(this, bitmap, rect);
        animator.addListener(new ShatterEndListener(this));
        // Same 100 ms delay as the shrink, so the particles appear as the view vanishes.
        animator.setStartDelay(100);
        animator.setDuration(1024);
        shards.add(animator);
        animator.start();
    }

    // Uses the ImageView's bitmap directly if available, otherwise renders the view into a new bitmap
    private Bitmap source(View v) {
        final Bitmap cache;
        Bitmap bitmap;

        Drawable drawable;
        if (v instanceof ImageView && (drawable = ((ImageView) v).getDrawable()) != null && drawable instanceof BitmapDrawable) {
            cache = ((BitmapDrawable) drawable).getBitmap();
        } else {
            v.clearFocus();
            bitmap = ViewUtils.createBitmapSafe(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888, 1);
            if (bitmap != null) {
                // scratchCanvas is a single static instance, so drawing into it is serialized, and
                // its bitmap is detached afterwards.
                synchronized (ViewUtils.scratchCanvas) {
                    Canvas scratch = ViewUtils.scratchCanvas;
                    scratch.setBitmap(bitmap);
                    v.draw(scratch);
                    scratch.setBitmap(null);
                }
            }
            cache = bitmap;
        }
        return cache;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ParticleAnimator shard : shards) {
            if (!shard.isStarted()) {
                continue;
            }
            for (ParticleAnimator.Particle p : shard.particles) {
                float scale = 1.4f;
                // The value divided by 1.4 is the point in the overall timeline used to pick this
                // particle's window.
                float f = (float) shard.getAnimatedValue() / scale;
                // Particles are only visible within their own slice of the overall animation
                if (f < p.swayAmount || f > 1 - p.driftSpeed) {
                    p.alpha = 0;
                } else {
                    // Maps f into 0..1 across the window from swayAmount to 1 - driftSpeed; with
                    // 0.1 and 0.2, f = 0.45 gives 0.5 and t = 0.7.
                    f = (f - p.swayAmount) / (1 - p.swayAmount - p.driftSpeed);
                    float t = f * scale;
                    // Opaque until f reaches 0.7, then fades linearly to zero at 1; f = 0.85 gives
                    // alpha 0.5.
                    p.alpha = 1 - (f < 0.7f ? 0 : (f - 0.7f) / 0.3f);
                    float x = p.velocityX * t;
                    p.startX = p.x + x;
                    // Vertical position follows a parabola in the horizontal displacement, scaled
                    // by gravity, then is offset by airTime times that displacement.
                    float y = (float) (p.y - Math.pow(x, 2) * p.gravity);
                    p.startY = y - x * p.airTime;
                    float size = ParticleAnimator.baseSize;
                    // Radius grows from baseSize toward the particle's own size as t rises,
                    // overshooting it once t passes 1.
                    p.startSize = size + (p.size - size) * t;
                }
                if (p.alpha > 0) {
                    shard.paint.setColor(p.color);
                    shard.paint.setAlpha((int) (Color.alpha(p.color) * p.alpha));
                    canvas.drawCircle(p.startX, p.startY, p.startSize, shard.paint);
                }
            }
            // Requests another frame so the particles keep moving while the animator runs.
            shard.view.invalidate();
        }
    }

    public static ShatterView attach(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ShatterView shatterView = new ShatterView(activity);
        // Added last, the overlay draws over existing content.
        content.addView(shatterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return shatterView;
    }
}
