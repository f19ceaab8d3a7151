/*
 * Adapts an Action to Runnable so it can be posted; each run invokes the held action once.
 */
package app.player;

import app.functions.Action;

public final class ActionRunnable implements Runnable {
    public final Action action;

    public ActionRunnable(Action action) {
        this.action = action;
    }

    @Override
    public void run() {
        this.action.invoke();
    }
}
