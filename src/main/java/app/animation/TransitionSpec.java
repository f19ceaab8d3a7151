package app.animation;

import android.content.Context;
import android.view.ViewGroup;

import app.duration.DurationConstants;
import app.duration.TimeScale;
import app.time.Durations;

public abstract class TransitionSpec {

    public final long enterDuration;
    public final long exitDuration;
    public final long totalDuration;

    /**
     * Enter and exit each take one SECONDS unit through Durations.fromUnit. The total is three of
     * that unit.
     */
    public TransitionSpec() {
        int value = DurationConstants.value;
        TimeScale unit = TimeScale.SECONDS;
        this.enterDuration = Durations.fromUnit(unit);
        this.exitDuration = Durations.fromUnit(unit);
        this.totalDuration = Durations.toDuration(3, unit);
    }

    public abstract ViewHolder createView(Context context);

    public long getTotalDuration() {
        return this.totalDuration;
    }

    public abstract void animate(ViewHolder holder, AnimationSession session);

    public ViewGroup.LayoutParams createLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        return new ViewGroup.LayoutParams(-1, -2);
    }

}
