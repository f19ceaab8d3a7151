package app.animation;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

public abstract class TransitionSpec {

    public final long enterDuration;
    public final long exitDuration;
    public final long totalDuration;

    /**
     * Enter and exit each take one SECONDS unit through Durations.fromUnit. The total is three of
     * that unit.
     */
    public TransitionSpec() {
        Duration.Companion durations = Duration.Companion;
        DurationUnit unit = DurationUnit.SECONDS;
        this.enterDuration = DurationKt.toDuration(1, unit);
        this.exitDuration = DurationKt.toDuration(1, unit);
        this.totalDuration = DurationKt.toDuration(3, unit);
    }

    /**
     * Enter and exit as above; the total is [totalMillis] (stored in the same Duration long form),
     * for specs that stay longer than three seconds (GameBannerItem, CommentListItem: five).
     */
    protected TransitionSpec(long totalMillis) {
        DurationUnit unit = DurationUnit.SECONDS;
        this.enterDuration = DurationKt.toDuration(1, unit);
        this.exitDuration = DurationKt.toDuration(1, unit);
        this.totalDuration = DurationKt.toDuration(totalMillis, DurationUnit.MILLISECONDS);
    }

    public abstract ViewHolder createView(Context context);

    public long getTotalDuration() {
        return this.totalDuration;
    }

    /**
     * Milliseconds of a duration in the stored long form of the fields above: the amount shifted
     * left once, the low bit set for milliseconds and clear for nanoseconds.
     */
    public static long millisOf(long stored) {
        return (stored & 1L) == 1L ? stored >> 1 : (stored >> 1) / 1_000_000L;
    }

    public abstract void animate(ViewHolder holder, AnimationSession session);

    public ViewGroup.LayoutParams createLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        return new ViewGroup.LayoutParams(-1, -2);
    }

}
