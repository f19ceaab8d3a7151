/*
 * Acts as a coroutine exception handler tied to one CameraSessionThread. When a coroutine running
 * with it fails, it logs the throwable and posts a CallbackRunner wrapping the given block to the
 * owner's main handler, so the block is called there with false. Last, it sends an analytics event
 * with the error message, camera id and reverse flag.
 */
package app.camera;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.dispatch2.ImageCaptureUtils;
import app.pay.guide.PathChangedCallback;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import log.api.Analytics;

import errors.ErrorDispatcher;

public final class RecordingErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CameraSessionThread owner;
    public final Function2 block;

    public RecordingErrorHandler(CameraSessionThread cameraSessionThread, PathChangedCallback callback) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element in their context as their exception handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = cameraSessionThread;
        this.block = callback;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("xrhHCeeemap-slar");
        ErrorDispatcher.logError("record ", new StringBuilder(), th, logger, tag);
        // The block is posted rather than called, because handleException runs on the failing
        // coroutine's thread and not on the main handler's thread.
        owner.mainHandler.post(new CallbackRunner(this.block));

        EventBuilder builder = new EventBuilder(StringDecoder.decode("aeocrodir_tcn"));
        String key = ImageCaptureUtils.putAndGetLocalized("rrdocrero_er", builder, StringDecoder.decode("soinbcaut_"), "eorrr");
        // String.valueOf turns a null message into the text "null", so the parameter is never
        // null.
        String valueOf = String.valueOf(th.getMessage());
        builder.putParam(key, valueOf);
        builder.putParam(StringDecoder.decode("cdi"), owner.cameraId);
        builder.putParam(StringDecoder.decode("reverse"), String.valueOf(owner.reverse));
        Analytics.EventDispatcher.sendEvent(builder, false, 3);
    }
}
