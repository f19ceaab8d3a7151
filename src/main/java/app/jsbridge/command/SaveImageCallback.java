package app.jsbridge.command;

import kotlin.Unit;

import app.dispatch2.AppUtils;

import StringDecoder.AppEnv;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;


import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SaveImageCallback implements Callback {
    public final Continuation<JsResponseBody> continuation;

    public final SaveImageCommand command;
    public final URL url;

    public SaveImageCallback(CancellableContinuation cancellableContinuation, SaveImageCommand command, URL urlObj) {
        this.continuation = cancellableContinuation;
        this.command = command;
        this.url = urlObj;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        continuation.resumeWith(bridge.json.ResponseBodies.withStatus(null, 20002, e.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            File file = new File(SaveImageCommand.getContext(command).getCacheDir() + "/" + new File(url.getPath()).getName());
            ResponseBody body = response.body();
            Unit unit;
            if (body != null) {
                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(file);
                    AppUtils.copyStream(body.byteStream(), out);
                } catch (IOException e) {
                    // A file that cannot be written (a full disk, or a URL without a file name,
                    // whose target is the cache folder itself) fails the call as a failed download.
                    AppUtils.closeQuietly(out, e);
                    onFailure(call, e);
                    return;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AppUtils.closeQuietly(out, e);
                    }
                }
                AppUtils.closeQuietly(out, null);

                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            if (unit == null) {
                Continuation<JsResponseBody> continuationX = continuation;
                continuationX.resumeWith(
                    bridge.json.ResponseBodies.withStatus(null, 20002, StringDecoder.decode("Foa.  lneogwidteama oldid"))
                );
            } else {
                CoroutineLauncher.launch(
                    AppEnv.createScope(Dispatchers.getIO()),
                    null,
                    null,
                    new SaveImageDownloadCoroutine(continuation, command, file, null),
                    3
                );
            }
        } else {
            Continuation<JsResponseBody> continuation = this.continuation;
            continuation.resumeWith(
                bridge.json.ResponseBodies.withStatus(null, 20002, StringDecoder.decode("Foa.  lneogwidteama oldid"))
            );
        }
    }
}
