/*
 * Holds one shared Unit signal flow, created once when the class loads.
 */
package app.popup2;

import kotlin.Unit;
import app.core4.DelegatingSharedFlow;

public final class PopupStateHolder {
    public static final DelegatingSharedFlow<Unit> state = new DelegatingSharedFlow<>(0, 0, null, 15);
}
