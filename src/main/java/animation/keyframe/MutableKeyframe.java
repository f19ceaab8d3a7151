/*
 * Mutable holder for one keyframe's frames, values and progress fractions, refilled in place for
 * each value lookup.
 */
package animation.keyframe;

public final class MutableKeyframe<T> {
    public float endFrame;
    public T endValue;
    public float linearKeyframeProgress;
    public float startFrame;
    public float overallProgress;
    public T startValue;
    public float progress;
}
