/*
 * Base for back-navigation handlers: subclasses must implement onBack and may override the empty
 * gesture hooks, while callers manage the enabled flag and the list of cancellables.
 */
package app.dispatch2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import functions.Callback0;

import kotlin.Unit;

public abstract class BackCallback {

    public BackCallback(boolean z) {
        this.enabled = z;
        this.cancellables = new CopyOnWriteArrayList<>();
    }

    public void handleBackEvent(BackEventCompat backEventCompat) {
    }

    public void handleBack() {
    }

    public void handleBackStarted() {
    }

    public abstract void onBack();

    /**
     * Cancels each registered entry in list order; the copy-on-write iterator walks a snapshot, so
     * a cancel() that removes itself does not break the loop.
     */
    public final void cancelAll() {
        Iterator<Cancellable> it = this.cancellables.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
    }


    public final CopyOnWriteArrayList<Cancellable> cancellables;
    public boolean enabled;
    public Callback0<Unit> onCancelled;
}
