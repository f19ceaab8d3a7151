/*
 * Runs as a two-argument suspend block that pushes a room setting update and reports the outcome
 * to a PrivateRoomViewModel. It first moves the view model's timeRange to cacheTimeMs. It then
 * hands that same timeRange and the sourceKey theme to the audio service's updateRoomSetting and
 * suspends until it answers. A Success passes the returned PrivateRoomList to payState.tc and then
 * TRUE to errorEvent.tc. A Failure other than a cancellation shows a toast and passes FALSE to
 * errorEvent.tc.
 */
package app.upload4;

import app.core4.AppResources;
import app.core4.ToastHelper;
import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.privateroom.PrivateRoomList;
import app.proto2.PrivateRoomTheme;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;

import java.util.concurrent.CancellationException;

public final class FetchAndNotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the service call, 1 once a suspended call has resumed with its
     * result.
     */
    public int state;
    public final PrivateRoomViewModel viewModel;
    public final long cacheTimeMs;
    public final PrivateRoomTheme sourceKey;

    public FetchAndNotifyCoroutine(PrivateRoomViewModel viewModel, long cacheTimeMs, PrivateRoomTheme sourceKey, kotlin.coroutines.Continuation<? super FetchAndNotifyCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
        this.cacheTimeMs = cacheTimeMs;
        this.sourceKey = sourceKey;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a fresh instance with the same view model, time and theme, so state
        // starts at 0 and no run shares progress with another.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchAndNotifyCoroutine(this.viewModel, this.cacheTimeMs, this.sourceKey, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchAndNotifyCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        PrivateRoomViewModel viewModel = this.viewModel;
        switch (this.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // The position has to be set before the call, because the timeRange object itself
                // is what updateRoomSetting receives.
                viewModel.timeRange.setPosition(this.cacheTimeMs);
                PrivateRoomService service = AudioServiceHolder.getAudioService();
                PrivateRoomTheme sourceKey = this.sourceKey;
                PrivateRoomTheme theme = sourceKey;
                // The state is set to 1 before calling, so a suspended call resumes in case 1 with
                // the service result in result.
                this.state = 1;
                result = service.updateRoomSetting(viewModel.timeRange, theme, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                // Any state other than 0 or 1 means the block was resumed after it had already
                // finished, and that is rejected.
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // Both paths arrive here holding the service result; a value that is not a Result2 throws
        // ClassCastException.
        Result2 outcome = (Result2) result;
        if (outcome instanceof Success) {
            PrivateRoomList list = (PrivateRoomList) ((Success) outcome).value;
            viewModel.payState.tc(list);
            Boolean loaded = Boolean.TRUE;
            viewModel.errorEvent.tc(loaded);
        }

        // A cancelled update falls through silently, with no toast and no errorEvent value; a
        // result that is neither Success nor Failure also leaves both untouched.
        if (outcome instanceof Failure && !(((Failure) outcome).error instanceof CancellationException)) {
            ToastHelper.show(AppResources.getString(com.prirerex.lite.vibe.app.R.string.qxy));
            viewModel.errorEvent.tc(Boolean.FALSE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
