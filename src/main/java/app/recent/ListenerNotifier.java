package app.recent;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The shared "held back" flag for in-app notices and the listeners told when it changes: while
 * {@link #notifier} is true, anchor-online notices wait (PelraTroHandler), and a listener told
 * false replays what waited. Nothing in the tree sets the flag yet, so it stays false and notices
 * are posted at once.
 */
public final class ListenerNotifier {

    /** Told when the flag changes; true means notices are held back. */
    public interface ChangeListener {
        void onVisibilityChanged(boolean visible);
    }

    /** Registered listeners (PelraTroHandler adds itself once). */
    public static final ArrayList<ChangeListener> listeners = new ArrayList<>();

    /** The flag; false until something in the app holds notices back. */
    public static final MutableStateFlow<Boolean> notifier = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private ListenerNotifier() {
    }
}
