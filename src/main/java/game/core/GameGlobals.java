package game.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.ArrayList;

/**
 * Process-wide static state: a shared list and a dispatcher obtained at class load.
 */
public final class GameGlobals {

    public static final ArrayList pendingItems = new ArrayList<>();

    public static final MainCoroutineDispatcher engineConfig;

    static {
        // The read value is not used further.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Resolved once when the class loads, so every reader shares this single configuration
        // instance.
        engineConfig = MainDispatcherLoader.dispatcher.getImmediate();
    }
}
