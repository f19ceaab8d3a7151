package app.sync;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import StringDecoder.StringDecoder;
import app.api2.ApiResponse;
import app.api2.Codec;
import app.api2.Envelope;
import app.api2.Packet;
import app.api2.UserProfile;
import app.callback7.CallbackRegistry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.notify2.NotifyCallback;
import notify.NotifyReply;
import app.service.ServiceLocator;
import app.transport.TransportClient;

import com.prirerex.lib.scommon.Result;
import com.prirerex.lib.scommon.RspNotifyControl;

/**
 * Sends the request over the transport and resumes the emitter with the outcome. Every failure is
 * collected into one handler at the end of the method.
 */
public final class PollingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SyncManager this$0;
    public final String $title;
    public final Envelope $request;
    public final long $callId;
    public final CancellableContinuation<ApiResponse> $emitter;

    public PollingJob(SyncManager syncManager, String title, Envelope envelope, long callId, CancellableContinuation<? super ApiResponse> emitter, Continuation<? super PollingJob> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = syncManager;
        this.$title = title;
        this.$request = envelope;
        this.$callId = callId;
        this.$emitter = (CancellableContinuation<ApiResponse>) emitter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PollingJob(this.this$0, this.$title, this.$request, this.$callId, this.$emitter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PollingJob) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        long callId = this.$callId;
        CancellableContinuation<ApiResponse> emitter = this.$emitter;
        Envelope request = this.$request;
        Throwable error;
        // Breaking out of this block sends any caught failure to the shared handler below.
        failed: {
            Object response;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    ResultKt.throwOnFailure(resultValue);
                    response = resultValue;
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
            } else {
                ResultKt.throwOnFailure(resultValue);
                TransportClient transport;
                String title;
                try {
                    transport = (TransportClient) this$0.apiLazy.getValue();
                    title = this.$title;
                    String description = request.description;
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                Codec metadata = request.metadata;
                try {
                    UserProfile codec = request.user;
                    byte[] encoded = codec.resultHandler(metadata);
                    Packet manifest = request.manifest;
                    byte[] manifestBytes = manifest.callback(metadata);
                    byte[] payload = request.payload;
                    // Set before the transport call, so a suspended request resumes in the label 1
                    // branch.
                    this.label = 1;
                    response = transport.request(title, metadata, manifestBytes, payload, this);
                    if (response == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
            }
            try {
                NotifyReply reply = (NotifyReply) response;
                ((NotifyCallback) ServiceLocator.get(NotifyCallback.class)).handleControl(reply.control);
                // A deferred reply keeps the callback registered for a later result
                if (!reply.deferred) {
                    // The registry entry is removed only for a non-deferred reply, which ends the
                    // exchange.
                    CallbackRegistry.callbacks.remove(Long.valueOf(callId));
                    int code = reply.code;
                    // Of the nonzero codes, only 100010 resumes the emitter here.
                    if (code != 0) {
                        if (code == 100010) {
                            emitter.resumeWith(new ApiResponse(100010, StringDecoder.decode("pnctinnsn eorteitoot!ksc n oe"), 0L, null,
                                    null, null, null, null, 0L, request.manifest.seqId, 508));
                        }
                    } else {
                        RspNotifyControl control = reply.control;
                        // Success is delivered only when a control is present and the emitter is
                        // still active, so a cancelled caller is never resumed.
                        if (control != null && emitter.isActive()) {
                            Result result;
                            Result result1;
                            // With no result inside the control, the code falls back to -1 and the
                            // message to null.
                            ApiResponse success = new ApiResponse(200, null,
                                    (result = control.getResult()) != null ? result.getCode() : -1L,
                                    (result1 = control.getResult()) != null ? result1.getMessage() : null, null, null,
                                    null, null, 0L, request.manifest.seqId, 498);
                            emitter.resumeWith(success);
                        }
                    }
                }
                return Unit.INSTANCE;
            } catch (Throwable e) {
                error = e;
            }
        }
        // A failure is reported only to an active emitter; the entry is removed and the exception
        // message is sent with code 100000.
        if (emitter.isActive()) {
            CallbackRegistry.callbacks.remove(Long.valueOf(callId));
            emitter.resumeWith(new ApiResponse(100000, error.getMessage(), 0L, null, null, null, null, null, 0L, request.manifest.seqId, 508));
        }
        return Unit.INSTANCE;
    }
}
