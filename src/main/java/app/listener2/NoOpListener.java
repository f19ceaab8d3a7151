/*
 * PlayerControl that reports ListenerType.None and does nothing on reset, start, pause, stop or
 * release, so it can stand wherever a control is required.
 */
package app.listener2;

import app.player3.ListenerType;
import app.player3.PlayerControl;

public final class NoOpListener implements PlayerControl {

    @Override
    public ListenerType getType() {
        return ListenerType.None;
    }

    @Override
    public void reset() {
    }


    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

}
