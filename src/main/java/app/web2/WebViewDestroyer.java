/*
 * A suspend lambda that destroys the WebView wrapped by a BridgeWebView when its coroutine runs.
 * create builds a fresh instance bound to the same view for each start, and invoke runs it through
 * invokeSuspend. That method never suspends: it rethrows a failed incoming result, otherwise it
 * calls destroy and finishes with Unit.
 */
package app.web2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.prirerex.lib.js_bridge.web.BridgeWebView;

public final class WebViewDestroyer
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final BridgeWebView webView;

    public WebViewDestroyer(
        BridgeWebView bridgeWebView,
        Continuation<? super WebViewDestroyer> continuation
    ) {
        // Arity 2 matches Function2, taking a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.webView = bridgeWebView;
    }

    @Override
    public final Continuation<Unit> create(
        Object obj,
        Continuation<?> continuation
    ) {
        return (Continuation<Unit>) (Continuation) new WebViewDestroyer(this.webView, (Continuation<? super WebViewDestroyer>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebViewDestroyer) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure it is rethrown here, so destroy is skipped.
        ResultKt.throwOnFailure(obj);
        this.webView.getWebView().destroy();
        return Unit.INSTANCE;
    }
}
