/*
 * A concrete dispatcher with nothing added; the constructor only picks whether callbacks go
 * through dispatch.
 */
package app.lifecycle7;

public final class SimpleLifecycleDispatcher extends LifecycleDispatcher {
        public SimpleLifecycleDispatcher(boolean mainThread) {
            super(mainThread);
        }
    }
