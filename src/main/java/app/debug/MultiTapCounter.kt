package app.debug

/**
 * Counts quick taps on a hidden entrance (the about screen's logo): [requiredTaps] taps, each
 * within [resetInterval] ms of the one before, unlock it; [onProgress] hears how many taps are
 * still needed, [onUnlocked] runs on the unlocking tap and on every tap after it. The tap handler
 * (app.ui11.ActionClickListener) does the counting on these fields.
 */
class MultiTapCounter(
    @JvmField val requiredTaps: Int,
    @JvmField val resetInterval: Long,
    @JvmField val onUnlocked: () -> Unit,
    @JvmField val onProgress: ((Int) -> Unit)? = null,
) {
    @JvmField var tapCount: Int = 0

    /** When the last counted tap came (0 = none yet). */
    @JvmField var lastTapTime: Long = 0L

    @JvmField var unlocked: Boolean = false
}
