/*
 * Listener contract that is handed the updated recent list as a raw ArrayList.
 */
package app.call.message;

import java.util.ArrayList;

public interface RecentListListener {
    void onListChanged(ArrayList list);
}
