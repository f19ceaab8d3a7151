/*
 * Runs the media-store stage of the save-image flow as a coroutine body. It calls
 * SaveImageCommand.insertImage for the downloaded cache file, then answers the bridge continuation
 * handed over by SaveImageCallback. invokeSuspend is a two-state machine driven by label, and the
 * continuation is kept in a field so it survives the suspension between the states. The cache file
 * is deleted whichever way the save ends.
 */
package app.jsbridge.command;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;
import StringDecoder.StringDecoder;

import com.prirerex.lib.js_bridge.model.JsResponseBody;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class SaveImageDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation<JsResponseBody> resultContinuation;
    public final SaveImageCommand command;
    public final File file;

    public int label;

    public Continuation<JsResponseBody> continuation;

    public SaveImageDownloadCoroutine(Continuation<? super JsResponseBody> continuation, SaveImageCommand command, File file, Continuation<? super SaveImageDownloadCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.resultContinuation = (Continuation<JsResponseBody>) continuation;
        this.command = command;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the captured continuation, command and file into a fresh instance bound to the
        // new completion, which invoke then starts with Unit.
        return (Continuation<Unit>) (Continuation) new SaveImageDownloadCoroutine(this.resultContinuation, this.command, this.file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveImageDownloadCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        Continuation<JsResponseBody> continuation;
        JsResponseBody responseBody;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(data);
                continuation = this.resultContinuation;
                this.continuation = continuation;
                // label is set to 1 before insertImage so that, if it suspends, the later
                // resumption re-enters invokeSuspend in case 1 with its result in data.
                this.label = 1;
                data = SaveImageCommand.insertImage(this.command, this.file, this);
                if (data == obj) {
                    return obj;
                }
                break;
            case 1:
                continuation = this.continuation;
                ResultKt.throwOnFailure(data);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // true yields a success body holding the file name, and false yields a status 20002 body.
        // The name is read after delete, which removes only the file on disk and leaves the File
        // object's name intact.
        if (((Boolean) data).booleanValue()) {
            this.file.delete();
            Map<String, String> mapOf = MapsKt.mapOf(
                new Pair<>(StringDecoder.decode("iaelNeFgmim"), this.file.getName())
            );

            responseBody = bridge.json.ResponseBodies.success(mapOf, null);
        } else {
            this.file.delete();
            responseBody = bridge.json.ResponseBodies.withStatus(null, 20002, StringDecoder.decode("Fooyt aal adls.tvel  reeig"));
        }

        continuation.resumeWith(responseBody);
        return Unit.INSTANCE;
    }

}
