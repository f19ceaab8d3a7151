/*
 * A runnable that calls notifyChanged on each callback in the list it was given, on whatever
 * thread runs it. SharedPrefsStore posts it with a snapshot of its listeners.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Notifies the change callbacks of a preference change.
 */
public final class PrefsChangeTask implements Runnable {

    public final SharedPrefsStore owner;
    public final List callbacks;

    public PrefsChangeTask(SharedPrefsStore owner, ArrayList callbacks, String key) {
        this.owner = owner;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        Iterator it = callbacks.iterator();
        while (it.hasNext()) {
            ((ChangeCallback) it.next()).notifyChanged();
        }
    }
}
