/*
 * Delivers an already available result to the registry entry keyed by the request code in index.
 * With a registered callback, the value is delivered only if the key was still marked launched;
 * without one, the value is stored in the registry instead.
 */
package app.dispatch2;

import contract.ResultContract;

import result.ResultCallback;
import result.ResultRegistry;

public final class PendingCallbackRunnable implements Runnable
{
    public final HostActivity.LaunchRegistry registry;
    public final int index;
    public final ResultContract.SyncResult result;

    public PendingCallbackRunnable(HostActivity.LaunchRegistry launchRegistry, int index, ResultContract.SyncResult syncResult) {
        this.registry = launchRegistry;
        this.index = index;
        this.result = syncResult;
    }

    @Override
    public final void run() {
        Object value = this.result.value;
        ResultRegistry registry = this.registry;
        // An unknown code is ignored.
        String key = (String) registry.keysByCode.get(this.index);
        if (key != null) {
            ResultRegistry.CallbackEntry entry = (ResultRegistry.CallbackEntry) registry.callbacksByKey.get(key);
            if ((entry != null ? entry.callback : null) == null) {
                // With no callback present, any pending entry for the key is dropped and the value
                // is kept in storedResults.
                registry.pendingResults.remove(key);
                registry.storedResults.put(key, value);
            } else {
                ResultCallback callback = entry.callback;
                // remove returns false when the key was not launched, so a second delivery for the
                // same key does not invoke the callback again.
                if (registry.launchedKeys.remove(key)) {
                    callback.onResult(value);
                }
            }
        }
    }
}
