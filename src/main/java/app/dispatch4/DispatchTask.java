package app.dispatch4;

import android.view.View;
import android.view.ViewGroup;


import java.util.HashSet;

import app.ads.cache.ApiRequest;
import app.ads.log.ApiLogger;
import app.lifecycle7.LifecycleDispatcher;
import StringDecoder.StringDecoder;
import app.lifecycle.PayRouter;
import app.reflect.FieldAccessor;
import pay.net.BaseRequest;
import app.core.Logger;
import app.context2.TranManager;
import app.monitor.LifecycleHookRegistry;

public final class DispatchTask implements Runnable {
    /**
     * Opcodes 2 and 3 have their own branches. Any other value takes the default branch, which
     * expects target to be an ApiRequest.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchTask(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 2: {
                Object key = this.argument;
                LifecycleHookRegistry registry = LifecycleHookRegistry.INSTANCE;
                StringDecoder.decode("");
                Object field = null;

                View view;
                try {
                    LifecycleHookRegistry.INSTANCE.getClass();
                    // A null accessor, any Throwable during the lookup, or a field that is not a
                    // View all leave view null, and the branch then does nothing.
                    FieldAccessor accessor = (FieldAccessor)LifecycleHookRegistry.accessor.getValue();
                    if (accessor != null) {
                        // The lookup holds the accessor's monitor, so concurrent tasks never read
                        // through it at the same moment.
                        synchronized(accessor) {
                            field = accessor.getField(key);
                        }

                        view = (View)field;
                    } else {
                        view = null;
                    }
                } catch (Throwable e) {
                    view = null;
                }

                if (view != null) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params != null) {
                        LifecycleDispatcher dispatcher = LifecycleHookRegistry.INSTANCE;
                        dispatcher.getClass();
                        // The key is recorded only if the view has layout params and isHookable
                        // accepts them.
                        if (LifecycleHookRegistry.isHookable(params)) {
                            HashSet<Object> pending = LifecycleHookRegistry.pending;
                            // activate runs only when the first key enters an empty set. For
                            // example, key A into an empty set activates the dispatcher and adds
                            // A. A later key B is only added. Re-adding A changes nothing, because
                            // pending is a HashSet.
                            if (pending.isEmpty()) {
                                dispatcher.activate();
                            }

                            pending.add(key);
                        }
                    }
                }

                return;
            }
            case 3: {
                BaseRequest request = (BaseRequest)this.target;
                Exception error = (Exception)this.argument;
                Logger.LogTag tag = BaseRequest.logger;
                request.getClass();

                try {
                    // The error is delivered to the request's listener. If delivery succeeds,
                    // run() returns at once.
                    request.listener.onError(error);
                    return;
                } catch (Exception e) {
                    // If the listener itself throws, its message is logged rather than passed on,
                    // unless the flag below is set.
                    Logger.logError(BaseRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    // Rethrow only when the debug flag is set
                    if (PayRouter.INSTANCE.toastEnabled) {
                        throw e;
                    }
                }

                return;
            }
            default: {
                // This branch mirrors opcode 3 but for ApiRequest and its callback. Here the
                // listener's exception is rethrown only when TranManager.initialized is true.
                ApiRequest request = (ApiRequest)this.target;
                Exception error = (Exception)this.argument;
                ApiLogger.Tag tag = ApiRequest.logger;
                request.getClass();

                try {
                    request.callback.onFailure(error);
                    return;
                } catch (Exception e) {
                    ApiLogger.logError(ApiRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    if (TranManager.INSTANCE.initialized) {
                        throw e;
                    }

                    return;
                }
            }
        }
    }
}
