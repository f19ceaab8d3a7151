package app.dispatch4;

import android.hardware.camera2.CaptureRequest;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraControl;
import androidx.camera.view.PreviewView$L;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collections;
import java.util.HashSet;

import app.ads.cache.ApiRequest;
import app.ads.log.ApiLogger;
import app.lifecycle7.LifecycleDispatcher;
import capture.CaptureSpec;
import StringDecoder.StringDecoder;
import options.RequestOptions;
import app.lifecycle.PayRouter;
import app.reflect.FieldAccessor;
import pay.net.BaseRequest;
import requestlog.RequestLogger;
import surface.SurfaceHandle;
import app.context2.TranManager;
import app.monitor.LifecycleHookRegistry;

/**
 * Runnable whose branch is picked by opcode. Target and argument are cast to the types that branch
 * expects, so a mismatched pair throws ClassCastException when run. Every opcode above 3 falls to
 * the default branch.
 */
public final class DispatchTask implements Runnable {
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
            case 0: {
                GameRewardBulletChat control = (GameRewardBulletChat)this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer)this.argument;
                MeteringControl metering = control.meteringControl;
                // An inactive camera fails the completer instead of submitting a request. With a
                // null completer the caller gets no signal at all.
                if (!metering.active) {
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                    }
                } else {
                    // Single AE precapture trigger request on the repeating surface
                    CaptureSpec.Builder builder = new CaptureSpec.Builder();
                    builder.templateType = 1;
                    builder.repeating = true;
                    RequestOptions.Builder options = new RequestOptions.Builder();
                    // In camera2 the value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    builder.addOptions(options.build());
                    // On the active path the completer is handed to the callback, and this branch
                    // does not complete it.
                    builder.addCallback(new PrecaptureCallback(completer));
                    metering.control.submitRequests(Collections.singletonList(builder.build()));
                }
                return;
            }
            case 1: {
                PreviewView$L provider = (PreviewView$L)this.target;
                SurfaceHandle handle = (SurfaceHandle)this.argument;
                provider.this$0.I7.h1(handle);
                return;
            }
            case 2: {
                Object key = this.argument;
                LifecycleHookRegistry registry = LifecycleHookRegistry.INSTANCE;
                StringDecoder.decode("");
                Object field = null;

                View view;
                // Any failure while looking up the view, including a value that is not a View, is
                // treated as no view.
                try {
                    LifecycleHookRegistry.INSTANCE.getClass();
                    FieldAccessor accessor = (FieldAccessor)LifecycleHookRegistry.accessor.getValue();
                    if (accessor != null) {
                        // The lookup locks the accessor instance itself, so other code using it
                        // must lock the same object.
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
                        if (LifecycleHookRegistry.isHookable(params)) {
                            HashSet<Object> pending = LifecycleHookRegistry.pending;
                            // activate() runs only when the set goes from empty to non-empty.
                            // Later keys and duplicates never trigger it again.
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
                RequestLogger.Tag tag = BaseRequest.LOG_TAG;
                request.getClass();

                // Only Exception is caught here, so an Error thrown by the callback propagates
                // unchanged.
                try {
                    request.callback.onError(error);
                    return;
                } catch (Exception e) {
                    RequestLogger.logError(BaseRequest.LOG_TAG, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    // Rethrow only when the debug flag is set
                    if (PayRouter.INSTANCE.debug) {
                        throw e;
                    }
                }

                return;
            }
            // Same error delivery as opcode 3, but for ApiRequest and its listener. Rethrowing
            // depends on TranManager's debug flag, not PayRouter's.
            default: {
                ApiRequest request = (ApiRequest)this.target;
                Exception error = (Exception)this.argument;
                ApiLogger.Tag tag = ApiRequest.logger;
                request.getClass();

                try {
                    request.callback.onFailure(error);
                    return;
                } catch (Exception e) {
                    ApiLogger.logError(ApiRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    if (TranManager.INSTANCE.debug) {
                        throw e;
                    }

                    return;
                }
            }
        }
    }
}
