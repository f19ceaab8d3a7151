/*
 * Bridges a result callback to a suspended coroutine: whichever of onSuccess or onFailure fires
 * resumes the held continuation with a Result2, and success also sets the shared
 * WebViewBridge.ready flag.
 */
package app.chatroom2;

import ComposeTypes.Result2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuation;
import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.launcher.ResultCallback;

public final class ContinuationCallback implements ResultCallback {
    public final CancellableContinuation<Result2<Unit>> continuation;

    public ContinuationCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure() {
        CancellableContinuation<Result2<Unit>> continuation2 = this.continuation;
        // The isActive check keeps a cancelled or already resumed continuation from being resumed
        // a second time.
        if (continuation2.isActive()) {
            Exception error = new Exception(StringDecoder.decode("s kii dednafilt"));
            Result2.Failure failure = new Result2.Failure(error);
            continuation2.resumeWith(new Result2<>(failure));
        }
    }

    @Override
    public final void onSuccess() {
        Logger.ErrorLogger.d(StringDecoder.decode("LCmpaaeadgGilnSnlkaueeiXHsr"), StringDecoder.decode("Ls xkcmtgiaudscniss ee  "));
        // The flag is set before the active check, so even when the waiting caller is gone, later
        // WebViewBridge calls see the loader as ready.
        WebViewBridge.ready = true;
        if (this.continuation.isActive()) {
            Continuation continuation2 = this.continuation;
            continuation2.resumeWith(new Result2<>(Unit.INSTANCE));
        }
    }
}
