/*
 * Callback for a keyed list, with separate calls for the first load and later changes, each with a
 * flag for more items.
 */
package app.call.message;

import java.util.ArrayList;

public interface ListCallback {
    void onListLoaded(String key, ArrayList items, boolean hasMore);

    void onListChanged(String key, ArrayList items, boolean hasMore);
}
