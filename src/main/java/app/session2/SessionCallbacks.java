/*
 * Destroy-aware presenter contract adding label, refresh, open, close and reset hooks.
 */
package app.session2;

import ui.DestroyListener;

public interface SessionCallbacks extends DestroyListener {

    String label();

    void refresh();
    void open();

    void close();

    void reset();
}
