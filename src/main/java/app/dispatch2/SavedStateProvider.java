/*
 * Builds the Bundle saved for a state registry, with kind choosing the source: 0 delegates to
 * HostActivity, and any other kind treats source as a CacheIndex and stores each of its lists
 * under its own key.
 */
package app.dispatch2;

import android.os.Bundle;

import cache.CacheIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import savedstate.StateRegistry;

public final class SavedStateProvider implements StateRegistry.StateProvider {
    public final int kind;
    public final Object source;

    public SavedStateProvider(Object obj, int kind) {
        this.kind = kind;
        source = obj;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return HostActivity.saveRegistryState((HostActivity) source);
            default: {
                Map<String, List<Object>> snapshot = ((CacheIndex) source).snapshot();
                Bundle bundle = new Bundle();
                for (Map.Entry<String, List<Object>> entry : snapshot.entrySet()) {
                    String key = entry.getKey();
                    List value = entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so other lists are copied; e.g.
                    // key a mapped to a LinkedList [x] becomes a new ArrayList [x]. Elements must
                    // be Parcelable for the bundle to be written out.
                    bundle.putParcelableArrayList(key, value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value));
                }
                return bundle;
            }
        }
    }
}
