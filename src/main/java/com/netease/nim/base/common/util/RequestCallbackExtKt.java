/*
 * Bridges an InvocationFuture<Void> to a coroutine by registering a callback that resumes the
 * given continuation.
 */
package com.netease.nim.base.common.util;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import com.netease.nimlib.sdk.InvocationFuture;

public final class RequestCallbackExtKt {
    public static final void awaitUnit(InvocationFuture<Void> future, CancellableContinuation<? super Unit> cont) {
        future.setCallback(new UnitContinuationRequestCallback(cont));
    }
}
