package ViewClicks;

import android.view.View;

import app.view.DebouncedClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click listener that runs its action on a click, ignoring clicks within 500 ms of the last one
 * it ran (the debouncing is DebouncedClickListener's, which hands accepted clicks to action).
 */
public final class DebouncedClick extends DebouncedClickListener {
    public final Function1<? super View, Unit> action;

    public DebouncedClick(Function1<? super View, Unit> action) {
        this.action = action;
    }
}
