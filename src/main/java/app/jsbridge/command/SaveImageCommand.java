/*
 * Implements the saveImage bridge call as a suspending operation. call reads a URL and starts an
 * asynchronous OkHttp download, whose SaveImageCallback writes the image to the cache directory;
 * call returns without blocking until the continuation is resumed. insertImage is the second
 * stage, called from SaveImageDownloadCoroutine: it saves the cached file through MediaStoreHelper
 * and waits on a MediaScanContinuation launched on the IO dispatcher. The Context and the single
 * OkHttpClient built in the constructor are shared by every call, and getContext exposes the
 * Context to the callback.
 */
package app.jsbridge.command;

import ComposeTypes.Result;
import kotlin.Unit;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.bridge4.BridgeFunction;
import app.identity3.DeviceInfo2;
import app.session6.LogFacade;
import app.util8.ComposeUtils;

import StringDecoder.AppEnv;
import kotlinx.coroutines.CancellableContinuationImpl;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import config.ConfigStore;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.io.File;
import java.net.URL;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.coroutines.Continuation;

public final class SaveImageCommand implements BridgeFunction {
    public static final String NAME = "saveImage";
    public static final Companion Companion = new Companion();

    private final Context context;

    private final OkHttpClient okHttpClient;

    public static final String TAG = "CommandSaveImage";

    public SaveImageCommand(Context context) {
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        DeviceInfo2 g = DeviceInfo2.instance;
        this.okHttpClient = b.build();
        this.context = context;
    }

    @Override
    public final String name() {
        return StringDecoder.decode("seaeamvgI");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        business.d("508b52", "05674189" + data);

        // This follows the suspendCancellableCoroutine pattern: whoever resumes this continuation,
        // here or in the callbacks, supplies the call's JsResponseBody.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(ComposeUtils.unwrapIntercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        Object result;

        try {
            Object urlValue = data != null ? data.get(StringDecoder.decode("ulr")) : null;
            String url = urlValue instanceof String ? (String) urlValue : null;
            if (url == null) {
                url = StringDecoder.decode("");
            }

            // A url that is empty after the fallback is answered with status 20001 without any
            // network request.
            if (url.length() == 0) {
                cancellableContinuation.resumeWith(bridge.json.ResponseBodies.withStatus(null, 20001, ConfigStore.missingParam(StringDecoder.decode("ulr"))));
            } else {
                // new URL and the request builder both throw on malformed input. The catch records
                // that as a failure, which is answered with status 20002 below.
                URL urlObj = new URL(url);
                Request request = new Request.Builder().url(url).build();

                okHttpClient.newCall(request).enqueue(
                    new SaveImageCallback(cancellableContinuation, this, urlObj)
                );
            }

            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new Result.Failure(t);
        }

        Throwable e = Result.exceptionOrNull(result);
        if (e != null) {
            cancellableContinuation.resumeWith(bridge.json.ResponseBodies.withStatus(null, 20002, e.getMessage()));
        }

        // getResult returns the response directly when the continuation was already resumed, as in
        // both error paths here. Otherwise it returns the suspension marker, and the bridge waits
        // for the download callbacks.
        return cancellableContinuation.getResult();
    }

    // Saves the file to the media store and suspends until the launched coroutine resumes.
    public static final Object insertImage(SaveImageCommand command, File file, Continuation continuation) {
        ContentResolver resolver = command.context.getContentResolver();
        // The media store entry is named after the cached file, whose name comes from the last URL
        // path segment.
        Uri saveUri = MediaStoreHelper.saveFile(command.context, file.getName(), file);
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(ComposeUtils.unwrapIntercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        CoroutineLauncher.launch(
            AppEnv.createScope(Dispatchers.getIO()),
            null,
            null,
            new MediaScanContinuation(saveUri, resolver, command, file, cancellableContinuation, null),
            3
        );
        // SaveImageDownloadCoroutine reads the value this resumes with as a Boolean.
        Object result = cancellableContinuation.getResult();
        return result;
    }

    public static final Context getContext(SaveImageCommand command) {
        return command.context;
    }

    public static final class Companion {
    }
}
