/*
 * Sends a fixed JSON POST to a path on the given host and exposes the reply to coroutines as a
 * suspending call. postJson builds the request and enqueues it on the shared OkHttpClient. It
 * bridges OkHttp's callback back into the caller's continuation through a SafeContinuation. The
 * caller then either suspends until the callback runs or, if the callback has already run, gets
 * the outcome straight away.
 */
package app.latency;

import app.analytics.Logger;

import kotlin.Lazy;
import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import strings.StringConcat;

import StringDecoder.StringDecoder;

import unnamed.StringBuilders;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ReportClient {
    public static final String logTag = StringDecoder.decode("EireveohcSc");
    /**
     * One client is shared by every call, with a 30 second read timeout and retries on connection
     * failure.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).build();

    public static Object postJson(String str, Continuation continuation) {
        // intercepted makes the resume run on the caller's dispatcher rather than on OkHttp's
        // callback thread.
        SafeContinuation c = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // When the argument does not start with the checked prefix, a decoded prefix and the
        // separator are joined to it before the fixed path; otherwise only the path is appended.
        String reportUrl = !str.startsWith(StringDecoder.decode("htpt"))
                ? StringConcat.appendAll("://", StringBuilders.create(StringDecoder.decode("hptst")), str, "//iy/EaaaChwao.itys/pccrggopPrr.ocep/p.yxwwx")
                : str.concat(StringDecoder.decode("//iy/EaaaChwao.itys/pccrggopPrr.ocep/p.yxwwx"));
        Request request = new Request.Builder().url(reportUrl).header(StringDecoder.decode("CTntne-eptoy"), StringDecoder.decode("aipnio/taoslpjcn"))
                .header(StringDecoder.decode("xab-ibnurap-p"), StringDecoder.decode("{}"))
                .post(RequestBody.Companion.create(StringDecoder.decode("{\"g=\"8\"a9aG\"bd2:QysVdGatbG}"),
                MediaType.Companion.parse(StringDecoder.decode("aipnio/taoslpjcn")))).build();
        Lazy logger = TaggedLogger.logger;
        String message = StringDecoder.decode("r eutsq:e") + request;
        TaggedLogger.log(ReportClient.logTag, message);
        OkHttpClient httpClient = ReportClient.client;
        if (httpClient != null) {
            Call call = httpClient.newCall(request);
            if (call != null) {
                call.enqueue(new Callback() {
                    @Override
                    public final void onFailure(Call failedCall, IOException e) {
                        Lazy failureLogger = TaggedLogger.logger;
                        String tag = ReportClient.logTag;
                        String failureMessage = StringDecoder.decode("rf aqutu:eeslier ") + e.getMessage();
                        ((Logger) TaggedLogger.logger.getValue()).e(StringDecoder.decode("[coE]h").concat(tag == null ? StringDecoder.decode("") : tag), failureMessage);
                        // Resuming with a failure makes the caller's throwOnFailure rethrow the
                        // IOException, which HostPinger turns into a logged Long.MAX_VALUE.
                        Result.Failure failure = new Result.Failure(e);
                        c.resumeWith(failure);
                    }

                    @Override
                    public final void onResponse(Call respondedCall, Response response) {
                        c.resumeWith(response);
                        Lazy responseLogger = TaggedLogger.logger;
                        TaggedLogger.log(ReportClient.logTag, StringDecoder.decode("rs uqetu:sescces ") + response);
                    }
                });
            }
        }
        // Returns COROUTINE_SUSPENDED while the callback is still pending, or the callback's value
        // directly if it has already resumed; a stored failure is thrown here.
        Object result = c.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
