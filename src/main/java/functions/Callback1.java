package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback as the window-style and back-handler code keep it (Kotlin's Function1).
 */
public interface Callback1<P1, R> extends Function1<P1, R> {
}
