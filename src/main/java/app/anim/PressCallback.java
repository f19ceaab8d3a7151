package app.anim;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback of a PressScaleController: invoked with true on each tick while the view is held and with
 * false when a tap is released before the first tick.
 */
public interface PressCallback extends Function1<Boolean, Unit> {
}
