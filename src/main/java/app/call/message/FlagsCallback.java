/*
 * Callback that receives a list together with four boolean flags and a label.
 */
package app.call.message;

import java.util.ArrayList;

public interface FlagsCallback {
    void onFlagsChanged(ArrayList items, boolean flagA, boolean flagB, boolean flagC, boolean flagD, String label);
}
