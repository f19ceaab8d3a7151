/*
 * ViewModel that holds queues of ConfigHolder values keyed by integer, so they outlive
 * configuration changes.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import app.dialog.internal.BoundedQueue;
import app.live.model2.ConfigHolder;

public final class CallbackViewModel extends ViewModel {
    public final HashMap<Integer, BoundedQueue<ConfigHolder>> callbacks = new HashMap<>();
}
