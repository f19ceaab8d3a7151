/*
 * Passes each task a thread pool cannot accept, because it is saturated or shut down, to a
 * CallScene handler instead of the pool's default of throwing.
 */
package app.lifecycle7;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {

        public final CallScene.Handler handler;


        public RejectedTaskHandler(CallScene.Handler handler) {
            this.handler = handler;
        }

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            handler.handle(r);
        }
    }
