package app.live.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action a live-room dialog runs when it is cancelled (see CancelCallbackListener, which
 * invokes it from onCancel).
 */
public interface CancelAction extends Function0<Unit> {
}
