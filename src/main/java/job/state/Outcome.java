package job.state;

/**
 * Result of resolveResult. done sets completion, and a delayMillis of 0 or more makes setReady
 * reschedule.
 */
public final class Outcome {

    public final boolean done;
    public final long delayMillis;

    public Outcome(boolean done, long delayMillis) {
        this.done = done;
        this.delayMillis = delayMillis;
    }

    /**
     * Do not complete the state, do not request rescheduling.
     *
     * @return Outcome which does not change state and does not request rescheduling.
     */
    public final static Outcome pending() {
        return new Outcome(false, -1L);
    }

    /**
     * Do not complete the state, but request rescheduling for the provided delay in milliseconds.
     * A negative delay is treated as zero.
     *
     * @param millis Delay milliseconds.
     * @return Outcome which requests rescheduling but does not complete the state.
     */
    public final static Outcome delayed(long millis) {
        // delayed(-5) gives 0, which still reschedules at once, unlike the -1 from pending().
        return new Outcome(false, Math.max(0L, millis));
    }

    /**
     * Complete the state, do not request rescheduling.
     *
     * @return Outcome which completes the state.
     */
    public final static Outcome finished() {
        return new Outcome(true, -1L);
    }
}
