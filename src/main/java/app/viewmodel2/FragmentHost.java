package app.viewmodel2;

import androidx.fragment.app.wN_2;

import app.func.ResultHandler;

/**
 * Adds no behavior; both arguments go straight to JsBridgeHandler.
 */
public final class FragmentHost extends JsBridgeHandler {
    public FragmentHost(wN_2 fragment, ResultHandler onValueResult) {
        super(fragment, onValueResult);
    }
}
