/*
 * Supplies a fresh HashMap on request, as AppUtils does.
 */
package app.compose;

import java.util.HashMap;

public interface MapProvider {

    HashMap createMap();
}
