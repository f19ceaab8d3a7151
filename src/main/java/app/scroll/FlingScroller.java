/*
 * Vertical fling and scroll physics on a precomputed spline. The static block samples the spline
 * once into SPLINE_POSITION and sets SPLINE_NORMALIZATION. startScroll sets up a fixed-length
 * move, and startFling derives duration and distance from the velocity, adding the remaining speed
 * of an unfinished fling. Both only write the state fields and the start time.
 */
package app.scroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import outline.Outlines;

public final class FlingScroller {

    /**
     * ln(0.75) / ln(0.9), about 2.73.
     */
    public static final float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    public static final float START_TENSION = 0.4f;
    public static final float END_TENSION = 1.0f - START_TENSION;
    private static final int NB_SAMPLES = 100;
    /**
     * 101 samples, one per 0.01 of progress, both ends included.
     */
    public static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    public static final float REFERENCE_VELOCITY = 800f;
    public static final float INFLATION_RATE = 8f;
    public static float SPLINE_NORMALIZATION = 1.0f;

    static {
        // Sample the spline curve by bisection; x_min carries over between samples.
        float x_min = 0.0f;
        for (int i = 0; i <= NB_SAMPLES; i++) {
            final float alpha = (float) i / NB_SAMPLES;

            float x_max = 1f;
            float x, tx, coef;
            while (true) {
                // Bisection on x: since alpha grows with each sample, the root lies at or above
                // the last x_min, so the search need not restart at 0.
                x = x_min + (x_max - x_min) / 2f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x;
                if (Math.abs(tx - alpha) < 1e-05)
                    break;
                if (tx > alpha)
                    x_max = x;
                else
                    x_min = x;
            }
            SPLINE_POSITION[i] = coef + x * x * x;
        }
        // The last sample is pinned to exactly 1.
        SPLINE_POSITION[NB_SAMPLES] = 1.0f;
        // computeSplineValue still uses normalization 1 here, so this makes computeSplineValue(1)
        // return 1 afterwards.
        SPLINE_NORMALIZATION = 1.0f / computeSplineValue(1.0f);
    }

    public final float deceleration;
    public final Interpolator interpolator;
    public boolean finished;
    public float velocity;
    public long startTime;
    public float distance;
    public float currentY;
    public int finalX;
    public int finalY;
    public int startX;
    public int startY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int flingState;
    public int splineDuration;
    public int splineDistance;
    public int duration;
    public float durationReciprocal;
    public final boolean enabled;

    public FlingScroller(Context context, DecelerateInterpolator interpolator) {
        finished = true;
        this.interpolator = interpolator;
        deceleration = context.getResources().getDisplayMetrics().density * 160.0f * 386.0878f * ViewConfiguration.getScrollFriction();
        this.enabled = true;

    }

    /**
     * Scales the input by 8. Below 1 it returns val - (1 - e^-val), so 0.1 gives 0.8 - 0.551 =
     * 0.249; otherwise Outlines.scaleAndOffset builds it. Either result is then multiplied by
     * SPLINE_NORMALIZATION.
     */
    public static float computeSplineValue(float value) {
        float val = INFLATION_RATE * value;
        if (val < 1.0f) {
            val = val - (1.0f - (float)Math.exp(-val));
        }
        else {
            val = Outlines.scaleAndOffset(1.0f, (float)Math.exp(1.0f - val), 0.63212055f, 0.36787945f);
        }
        return SPLINE_NORMALIZATION * val;

    }

    public final void startScroll(int startY, int duration) {
        flingState = 0;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY = 0;
        this.finalX = 0;
        // The startY argument becomes the target finalY and currentY, while the start stays at 0.
        this.finalY = startY;
        distance = 0;
        currentY = startY;
        // A duration of 0 makes this float division infinite rather than throwing.
        durationReciprocal = 1.0f / this.duration;
    }

    public final void startFling(int startY, int velocity) {
        int velocityX = 0;
        // Speed carries over only while a previous fling or scroll is still unfinished.
        if (enabled && !finished) {
            // Carry over the remaining velocity of a running fling in the same direction.
            float oldVel = this.velocity;
            float currentDistance = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
            currentDistance = oldVel - deceleration * currentDistance / 2000;

            float velX = finalX - startX;
            float velY = finalY - this.startY;
            // When start and end coincide, hypot is 0, the directions become NaN and the signum
            // checks fail, so nothing carries over.
            float hypot = (float)Math.sqrt(velX * velX + velY * velY);
            float x = velX / hypot;
            float y = velY / hypot;
            float oldVelocityX = x * currentDistance;
            float oldVelocityY = y * currentDistance;
            // Speed carries over only with no horizontal part and the same vertical direction as
            // the new velocity.
            if (Math.signum(0f) == Math.signum(oldVelocityX)
                    && Math.signum((float) velocity) == Math.signum(oldVelocityY)) {
                velocityX = (int)(oldVelocityX + 0);
                velocity = (int)(oldVelocityY + velocity);
            }
        }

        flingState = 1;
        finished = false;
        this.velocity = (float)Math.sqrt(velocity * velocity + velocityX * velocityX);
        // At velocity 4000: 0.4·4000/800 = 2, ln 2 / 1.73 = 0.40 and e^0.40 = 1.49, so about 1492
        // ms. Velocity 0 gives log 0 and a duration of 0.
        duration = (int) (1000.0 * Math.exp(
                Math.log(START_TENSION * this.velocity / REFERENCE_VELOCITY)
                        / (DECELERATION_RATE - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = 0;
        this.startY =  startY;

        float xRatio = this.velocity == 0 ? 1.0f : velocityX / this.velocity;
        float yRatio = this.velocity != 0 ? velocity / this.velocity : 1.0f;
        int totalDistance;
        // Same speed: 800·e^(1.578·ln 2) ≈ 2388 at velocity 4000, and 0 at velocity 0.
        totalDistance = (int) (REFERENCE_VELOCITY * Math.exp(
                DECELERATION_RATE / (DECELERATION_RATE - 1.0) * Math.log(START_TENSION * this.velocity / REFERENCE_VELOCITY)));

        minX = 0;
        maxX = 0;
        minY = 0;
        // Y may run up to Integer.MAX_VALUE but not below 0; X is pinned to 0.
        maxY = Integer.MAX_VALUE;
        finalX = Math.max(finalX = Math.min(finalX = startX + Math.round(totalDistance * xRatio), maxX), minX);
        // For example, startY 100 with a positive velocity of 4000 gives finalY 2488; a negative
        // fling past 0 is clamped to 0.
        finalY = Math.max(finalY = Math.min(finalY = startY + Math.round(totalDistance * yRatio), maxY), minY);
    }

}
