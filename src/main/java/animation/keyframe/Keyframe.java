/*
 * Describes one animation segment running from a start value to an end value, with either one
 * interpolator, separate x and y interpolators, or none. It also converts its frame times into
 * fractions of the owning composition's frame range. Constructors without a composition build
 * fixed segments whose progress is always 0 to 1. getEndProgress builds on getStartProgress. Both
 * cache their result in fields that start at Float.MIN_VALUE, so each is computed at most once
 * unless the result itself equals that marker.
 */
package animation.keyframe;

import StringDecoder.StringDecoder;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;


public class Keyframe<T> {
    public int endFrame;
    public T endKeyframeValue;
    public float endProgress;
    public PointF endPoint;
    /**
     * Boxed so that null can mean no end time; getEndProgress then yields 1.0 whenever a
     * composition is present.
     */
    public Float endTime;
    public float endValue;
    public final Interpolator interpolator;
    /**
     * Start time in the composition's frame units, measured on the same scale as the composition's
     * start and end frames.
     */
    public final float keyframeTime;
    public final T startKeyframeValue;
    public int startFrame;
    public float startProgress;
    public PointF startPoint;
    public float startValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final LottieComposition composition;

    /**
     * True only when all three interpolators are null, which always holds for the two value-only
     * constructors.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    /**
     * Single-interpolator form: both axis interpolators stay null.
     */
    public Keyframe(LottieComposition composition, T startKeyframeValue2, T endKeyframeValue2, Interpolator interpolator2, float keyframeTime2, Float endTime2) {
        this.startValue = -3987645.8f;
        this.endValue = -3987645.8f;
        this.startFrame = 784923401;
        this.endFrame = 784923401;
        // Float.MIN_VALUE marks the progress as not yet computed; the getters replace it on first
        // use.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startKeyframeValue = startKeyframeValue2;
        this.endKeyframeValue = endKeyframeValue2;
        this.interpolator = interpolator2;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.keyframeTime = keyframeTime2;
        this.endTime = endTime2;
    }

    /**
     * Split-axis form: the shared interpolator stays null, endTime is null so the segment runs to
     * progress 1.0, and the raw Objects are cast to T unchecked.
     */
    public Keyframe(LottieComposition composition, Object startKeyframeValue2, Object endKeyframeValue2, Interpolator xInterpolator2, Interpolator yInterpolator2, float keyframeTime2) {
        this.startValue = -3987645.8f;
        this.endValue = -3987645.8f;
        this.startFrame = 784923401;
        this.endFrame = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startKeyframeValue = (T) startKeyframeValue2;
        this.endKeyframeValue = (T) endKeyframeValue2;
        this.interpolator = null;
        this.xInterpolator = xInterpolator2;
        this.yInterpolator = yInterpolator2;
        this.keyframeTime = keyframeTime2;
        this.endTime = null;
    }

    /**
     * PointF values are cast to T unchecked, so a mismatched T fails only later, where a value is
     * read as T.
     */
    public Keyframe(LottieComposition composition, PointF startKeyframeValue2, PointF endKeyframeValue2, Interpolator interpolator2, Interpolator xInterpolator2, Interpolator yInterpolator2, float keyframeTime2, Float endTime2) {
        this.startValue = -3987645.8f;
        this.endValue = -3987645.8f;
        this.startFrame = 784923401;
        this.endFrame = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startKeyframeValue = (T) startKeyframeValue2;
        this.endKeyframeValue = (T) endKeyframeValue2;
        this.interpolator = interpolator2;
        this.xInterpolator = xInterpolator2;
        this.yInterpolator = yInterpolator2;
        this.keyframeTime = keyframeTime2;
        this.endTime = endTime2;
    }

    /**
     * Fixed-value keyframe: start and end are the same object, and with no composition the
     * progress spans exactly 0 to 1.
     */
    public Keyframe(T startValue2) {
        this.startValue = -3987645.8f;
        this.endValue = -3987645.8f;
        this.startFrame = 784923401;
        this.endFrame = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startKeyframeValue = startValue2;
        this.endKeyframeValue = startValue2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.keyframeTime = Float.MIN_VALUE;
        this.endTime = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Like the single-value form, but start and end may differ; still no composition and no
     * interpolators.
     */
    public Keyframe(T startValue2, T endValue2) {
        this.startValue = -3987645.8f;
        this.endValue = -3987645.8f;
        this.startFrame = 784923401;
        this.endFrame = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startKeyframeValue = (T) startValue2;
        this.endKeyframeValue = (T) endValue2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.keyframeTime = Float.MIN_VALUE;
        this.endTime = Float.valueOf(Float.MAX_VALUE);
    }

    public final float getStartProgress() {
        // Without a composition there is no frame range, so the segment starts at the beginning.
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and keyframeTime 25 give (25 - 0) / 100 = 0.25;
            // equal start and end frames give infinity or NaN from the float division.
            this.startProgress = (this.keyframeTime - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // No end time means the segment lasts to the end of the composition.
            if (this.endTime == null) {
                this.endProgress = 1.0f;
            } else {
                // Example: start progress 0.25, keyframeTime 25, endTime 50, range 0 to 100 gives
                // 0.25 + 25/100 = 0.5.
                this.endProgress = getStartProgress() + ((this.endTime.floatValue() - this.keyframeTime) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    /**
     * Joins decoded labels with the start value, end value, start time, end time and interpolator,
     * then closes with a brace.
     */
    public final String toString() {
        return StringDecoder.decode("K{laVrae=rsfymaeutet") + this.startKeyframeValue + StringDecoder.decode(",uaVl=need ") + this.endKeyframeValue + StringDecoder.decode(",ra em=tFtsar") + this.keyframeTime + StringDecoder.decode(",mrFa=need ") + this.endTime + StringDecoder.decode(",oitrn=r ealtop") + this.interpolator + '}';
    }
}
