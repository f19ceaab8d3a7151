package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The work a RetryState repeats: RetryState keeps it as its Function0 callback.
 */
public interface RetryAction extends Function0<Unit> {
}
