package app.sync;

import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import StringDecoder.AppEnv;
import kotlinx.coroutines.CancellableContinuationImpl;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;
import app.api2.ApiResponse;
import app.api2.Envelope;
import app.api2.Packet;
import app.api2.SuspendAction;
import app.callback7.CallbackRegistry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtils;

/**
 * Label 0 validates and dispatches; 1 waits on the polling callback; 2 waits on
 * requestAndDispatch.
 */
public final class FetchAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Envelope request;
    public final SyncManager client;
    public final SuspendAction.Listener interceptor;

    public FetchAction(Envelope request, SyncManager client, SuspendAction.Listener interceptor, Continuation<? super FetchAction> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.request = request;
        this.client = client;
        this.interceptor = interceptor;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchAction(this.request, this.client, this.interceptor, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each invoke runs a fresh copy from create, so the label always starts at 0.
        return ((FetchAction) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object response;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                ResultKt.throwOnFailure(resultValue);
                return (ApiResponse) resultValue;
            }
            ResultKt.throwOnFailure(resultValue);
            response = resultValue;
        } else {
            ResultKt.throwOnFailure(resultValue);
            Envelope request = this.request;
            // Ordinal 0 takes the callback and polling path; every other key goes through
            // requestAndDispatch.
            int mode = request.key.ordinal();
            Packet manifest = request.manifest;
            SuspendAction.Listener listener = this.interceptor;
            SyncManager client = this.client;
            switch (mode) {
                case 0: {
                    String title = request.title;
                    // An empty title is rejected with 100001 before any callback is registered or
                    // job launched.
                    if (title == null || title.length() == 0) {
                        return new ApiResponse(100001, StringDecoder.decode("pncllpsnrlyto menuenatosrirc  ot!w tie e usn"), 0L, null, null,
                                null, null, null, 0L, manifest.seqId, 508);
                    }
                    long id = listener.id();
                    // Set before anything can suspend, so resuming lands in the label 1 branch.
                    this.label = 1;
                    CancellableContinuationImpl callback = new CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
                    callback.initCancellability();
                    String description = request.description;
                    // Only with a description is the callback registered under the listener id and
                    // a polling job launched. Without one, the callback is resumed at once with
                    // 100008, so getResult below already has a value.
                    if (description != null && description.length() != 0) {
                        ResultCallback pending = new ResultCallback(id, callback, client);
                        // Registered before launching, so the polling job can remove this entry
                        // when a final reply or failure arrives.
                        CallbackRegistry.callbacks.put(Long.valueOf(id), pending);
                        Job job = CoroutineLauncher.launch(AppEnv.createScope(Dispatchers.getIO()), null, null, new PollingJob(client, request.title, request, id, callback, null), 3);
                        // Cancelling the caller also cancels the polling job
                        callback.invokeOnCancellation(new JobCanceller(id, job));
                    } else {
                        ApiResponse failureResult = new ApiResponse(100008, StringDecoder.decode("rbsnstercuottcvuit y hsta ennkeen   seotqempe"), 0L,
                                null, null, null, null, null, 0L, manifest.seqId, 508);
                        callback.resumeWith(failureResult);
                    }
                    response = callback.getResult();
                    // Suspends until the polling job or the 100008 path resumes the callback.
                    if (response == suspended) {
                        return suspended;
                    }
                    break;
                }
                default: {
                    String id = request.id;
                    // The default path requires a non-empty id and rejects it otherwise with
                    // 100001.
                    if (id == null || id.length() == 0) {
                        return new ApiResponse(100001, StringDecoder.decode("incllpsnrlyto manunnatoscirc  ot!w tne e uon"), 0L, null, null,
                                null, null, null, 0L, manifest.seqId, 508);
                    }
                    long callId = listener.id();
                    this.label = 2;
                    Object result = client.requestAndDispatch(callId, request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                    return (ApiResponse) result;
                }
            }
        }
        return (ApiResponse) response;
    }
}
