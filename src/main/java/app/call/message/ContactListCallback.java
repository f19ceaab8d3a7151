/*
 * Single-method callback that is handed a changed list as a raw ArrayList.
 */
package app.call.message;

import java.util.ArrayList;

public interface ContactListCallback {
    void onListChanged(ArrayList list);
}
