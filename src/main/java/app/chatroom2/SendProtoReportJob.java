/*
 * Coroutine body that forwards a game notification to the web side: it encodes the
 * GameNotification with its ADAPTER, turns the bytes into a string with ConfigStore.encode, logs
 * it, and passes it in a one-entry map to the host view model's invokeCallback. Nothing in the
 * body suspends, so the work finishes within a single invokeSuspend pass.
 */
package app.chatroom2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.HashMap;

import app.config.ConfigStore;
import app.core4.Logger;
import app.elbeto.GameNotification;

public final class SendProtoReportJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameNotification request;
    public final SocialGameHost reporter;

    public SendProtoReportJob(GameNotification gameNotification, SocialGameHost socialGameHost, Continuation<? super SendProtoReportJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.request = gameNotification;
        this.reporter = socialGameHost;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh instance carrying the same notification and host, as the coroutine
        // machinery needs for each start.
        return (Continuation) new SendProtoReportJob(this.request, this.reporter, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendProtoReportJob) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        byte[] bytes = GameNotification.ADAPTER.encode(this.request);
        SocialGameHost socialGameHost = this.reporter;
        socialGameHost.getClass();
        // The same encoded string is logged and sent, so the log line shows exactly what the
        // callback receives.
        String encoded = ConfigStore.encode(bytes);
        Logger.ErrorLogger.d(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("Nc afa4imtostboaSDGi :yl6eaae").concat(encoded));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode("mgs"), encoded);
        socialGameHost.getViewModel().invokeCallback(StringDecoder.decode("ncieeRyevtoifd"), hashMap);
        return Unit.INSTANCE;
    }
}
