/*
 * Keeps the base bar styling and sets the cutout mode to short edges.
 */
package app.dispatch2;

import android.view.Window;

public class ExtendedWindowStyle extends BaseWindowStyle {
    @Override
    public void applyCutout(Window window) {
        ShortEdgesCutout.applyShortEdges(window.getAttributes());
    }
}
