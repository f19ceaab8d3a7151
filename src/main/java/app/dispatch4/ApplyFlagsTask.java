/*
 * Runnable that passes both flags, in order, to cancelTriggers on the given object's metering
 * control.
 */
package app.dispatch4;

public final class ApplyFlagsTask implements Runnable {
    public final GameRewardBulletChat control;
    public final boolean first;
    public final boolean second;

    public ApplyFlagsTask(GameRewardBulletChat control, boolean first, boolean second) {
        this.control = control;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.control.meteringControl.cancelTriggers(this.first, this.second);
    }
}
