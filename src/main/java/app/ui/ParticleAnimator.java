/*
 * Builds a particle burst from a view's bitmap: a 15 by 15 grid of particles, each colored from
 * one bitmap pixel and given a random size, jump height, horizontal speed and start point near the
 * center of the given bounds. The class is itself a ValueAnimator that runs a value from 0 to 1.4
 * over 1024 ms on an accelerating curve. Starting it also invalidates the bounds region of the
 * view so that region is redrawn.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleAnimator extends ValueAnimator {

    /**
     * Pixel sizes converted from dp when the class loads: small particles range from minRadius to
     * baseSize, large ones from baseSize to maxSize, and jitterRange is the full width of the
     * start scatter.
     */
    public static final float maxSize = ViewUtils.dpToPx(5);
    public static final float jitterRange = ViewUtils.dpToPx(20);
    public static final float baseSize = ViewUtils.dpToPx(2);
    public static final float minRadius = ViewUtils.dpToPx(1);
    public static final Interpolator accelerator = new AccelerateInterpolator(0.6f);

    public Particle[] particles;
    public Rect bounds;
    public View view;
    public Paint paint = new Paint();

    public ParticleAnimator(View view, Bitmap bitmap, Rect bounds) {
        this.bounds = new Rect(bounds);
        // Particles are stored row by row, at index y * 15 + x.
        particles = new Particle[15 * 15];

        Random random = new Random(System.currentTimeMillis());
        // Dividing by 17 while sampling at (x + 1) * cellWidth keeps every sample inside the
        // bitmap with a margin: a 170 px wide bitmap gives cells of 10 px and samples at 10, 20,
        // …, 150.
        int cellWidth = bitmap.getWidth() / 17;
        int cellHeight = bitmap.getHeight() / 17;
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                int color = bitmap.getPixel((x + 1) * cellWidth, (y + 1) * cellHeight);
                Particle particle = new Particle();
                particle.color = color;
                particle.startSize = baseSize;
                // About 80% of particles get a small size and 20% a large one.
                if (random.nextFloat() >= 0.2f) {
                    particle.size = minRadius + random.nextFloat() * (baseSize - minRadius);
                } else {
                    particle.size = baseSize + random.nextFloat() * (maxSize - baseSize);
                }
                // one roll decides both the extra jump height and the horizontal spread
                float roll = random.nextFloat();
                particle.jumpHeight = bounds.height() * (0.2f + random.nextFloat() * 0.18f);
                // Roll below 0.2 keeps the base height and full speed; from 0.2 to 0.8 it adds up
                // to 20% height and scales speed by 0.6; at 0.8 and above it adds height and
                // scales speed by 0.3.
                if (roll >= 0.2f) {
                    particle.jumpHeight += random.nextFloat() * particle.jumpHeight * 0.2f;
                }
                particle.velocityX = (random.nextFloat() - 0.5f) * bounds.height() * 1.8f;
                if (roll >= 0.2f) {
                    particle.velocityX *= roll < 0.8f ? 0.6f : 0.3f;
                }

                // Both values take their sign from velocityX: jumpHeight 60 and velocityX 120 give
                // airTime 4 * 60 / 120 = 2 and gravity -2 / 120 = -1/60.
                particle.airTime = 4f * particle.jumpHeight / particle.velocityX;
                particle.gravity = -particle.airTime / particle.velocityX;

                // Each start point lies up to half of jitterRange either side of the bounds center
                // on each axis.
                particle.startX = bounds.centerX() + (random.nextFloat() - 0.5f) * jitterRange;
                particle.startY = bounds.centerY() + (random.nextFloat() - 0.5f) * jitterRange;
                particle.x = particle.startX;
                particle.y = particle.startY;

                particle.swayAmount = random.nextFloat() * 0.14f;
                particle.driftSpeed = random.nextFloat() * 0.4f;
                particle.alpha = 1f;

                particles[(y * 15) + x] = particle;
            }
        }

        this.view = view;

        // Eased by the shared accelerator, the animated value runs past 1, to 1.4.
        setFloatValues(0f, 1.4f);
        setInterpolator(accelerator);
        setDuration(1024);
    }

    @Override
    public void start() {
        super.start();
        view.invalidate(bounds);
    }

    public class Particle {
        public float x;
        public float y;
        public float startX;
        public float startY;
        public int color;
        public float size;
        public float startSize;
        public float airTime;
        public float velocityX;
        public float gravity;
        public float jumpHeight;
        public float alpha;
        public float swayAmount;
        public float driftSpeed;
    }
}
