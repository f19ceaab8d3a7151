/*
 * Adapts a RequestCallback<Void> to a cancellable coroutine continuation. Success resumes with
 * Unit, while a failure code or an exception resumes with an Exception carrying a decoded prefix
 * and a detail. Each callback first checks isActive, so results arriving after the continuation
 * was cancelled or already resumed are dropped.
 */
package com.netease.nim.base.common.util;

import attribution.Helpers;

import kotlin.Unit;
import kotlin.Result;

import kotlin.coroutines.Continuation;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CancellableContinuation;

import com.netease.nimlib.sdk.RequestCallback;

public final class UnitContinuationRequestCallback implements RequestCallback<Void> {
    private final CancellableContinuation<Unit> cont;

    public UnitContinuationRequestCallback(CancellableContinuation<? super Unit> cont) {
        this.cont = (CancellableContinuation<Unit>) cont;
    }

    @Override
    public void onSuccess(Void param) {
        if (this.cont.isActive()) {
            this.cont.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onFailed(int code) {
        if (this.cont.isActive()) {
            Continuation<Unit> continuation = this.cont;
            // The message is built from the tagged text and the numeric code passed to onFailed.
            String message = Helpers.appendTagged("o naelFdi", new StringBuilder(), code);
            continuation.resumeWith(new Result.Failure(new Exception(message)));
        }
    }

    @Override
    public void onException(Throwable exception) {
        if (this.cont.isActive()) {
            Continuation<Unit> continuation = this.cont;
            String prefix = StringDecoder.decode("oiexEct npno");
            String message;
            // A null exception and a null message both fall back to a decoded default detail.
            if (exception == null || (message = exception.getMessage()) == null) {
                message = StringDecoder.decode("unknown");
            }
            continuation.resumeWith(new Result.Failure(new Exception(prefix.concat(message))));
        }
    }
}
