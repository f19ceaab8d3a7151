/*
 * Passes a FragmentActivity and a result handler to JsBridgeHandler unchanged and adds no
 * behaviour of its own.
 */
package app.viewmodel2;

import androidx.fragment.app.FragmentActivity;

import app.func.ResultHandler;

public final class FragmentHost extends JsBridgeHandler {
    public FragmentHost(FragmentActivity fragment, ResultHandler onValueResult) {
        super(fragment, onValueResult);
    }
}
