/*
 * Polls a private room's call status and keeps its heartbeat timer in step with the server. One
 * run fetches room history for the given call type, from the view model's init time to now. On
 * success it emits a one-time end event when the status is END. When the server sends a new
 * positive heartbeat interval, it replaces the Timer that schedules RoomInfoRefreshTask.
 * Exceptions at any step are logged under PrivateRoomViewModel.TAG and end the job. isRinging,
 * pollIntervalMs, pollTimer and connectJob are view model state that this job reads and writes.
 */
package app.banner3;

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;

import app.proto2.CallHeartbeat;
import app.proto2.PrivateRoomCall;
import app.proto2.PrivateRoomStatus;
import app.proto2.PrivateRoomStatusUpdate;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.Logger;
import app.entry.AudioServiceHolder;
import app.entry.PrivateRoomService;
import app.logging.ExceptionLogger;
import app.model7.StringPair;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.Timer;

public final class RoomStatusFetchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $callType;
    public final String $roomId;
    public int label;
    public final PrivateRoomViewModel viewModel;

    public RoomStatusFetchJob(String str, PrivateRoomViewModel privateRoomViewModel, int i, Continuation<? super RoomStatusFetchJob> continuation) {
        super(2, (Continuation) continuation);
        this.$roomId = str;
        this.viewModel = privateRoomViewModel;
        this.$callType = i;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new RoomStatusFetchJob(this.$roomId, this.viewModel, this.$callType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoomStatusFetchJob) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    PrivateRoomService audioService = AudioServiceHolder.getAudioService();
                    String roomId = this.$roomId;
                    // endTime is System.currentTimeMillis(), so each poll's window grows from the
                    // same start.
                    long startTime = this.viewModel.getInitTime();
                    long endTime = System.currentTimeMillis();
                    int type = this.$callType;
                    this.label = 1;
                    result = audioService.fetchRoomHistory(roomId, startTime, endTime, type, this);
                    // label 1 is set before the call so that a suspended fetch resumes in case 1.
                    // There, throwOnFailure routes a failed Result into the same log-and-stop
                    // path.
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                } catch (Exception e) {
                    ExceptionLogger.logException("se :argeet bnehlroi taerr", new StringBuilder(), e, Logger.ErrorLogger, PrivateRoomViewModel.TAG);
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    break;
                } catch (Exception e2) {
                    ExceptionLogger.logException("se :argeet bnehlroi taerr", new StringBuilder(), e2, Logger.ErrorLogger, PrivateRoomViewModel.TAG);
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            Result2 it = (Result2) result;
            PrivateRoomViewModel privateRoomViewModel = this.viewModel;
            String str = this.$roomId;
            if (it instanceof Success) {
                CallHeartbeat resp = (CallHeartbeat) ((Success) it).value;
                PrivateRoomCall call = resp.getCall_info();
                // A missing call info or status update gives a null status, which counts as not
                // ended.
                PrivateRoomStatusUpdate statusInfo = call != null ? call.getStatusIno() : null;
                PrivateRoomStatus status = statusInfo != null ? statusInfo.getStatus() : null;
                // isRinging guards the end event, so repeated END responses emit it only once.
                if (status == PrivateRoomStatus.PRIVATE_ROOM_STATUS_END && !privateRoomViewModel.isRinging) {
                    privateRoomViewModel.isRinging = true;
                    privateRoomViewModel.emitEvent(new StringPair(StringDecoder.decode("ee_nrtks_emhtixvcoo_ec")));
                }
                // Example: a next_heartbeat_time of 5 gives 5000, which is stored in
                // pollIntervalMs.
                long newInterval = resp.getNext_heartbeat_time() * 1000;
                // An interval that is zero, negative or unchanged leaves the running timer and
                // connect job alone.
                if (newInterval > 0 && newInterval != privateRoomViewModel.pollIntervalMs) {
                    privateRoomViewModel.pollIntervalMs = newInterval;
                    Timer timer = privateRoomViewModel.pollTimer;
                    if (timer != null) {
                        // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer is
                        // created after the old one and the pending connectJob are cancelled.
                        timer.cancel();
                    }
                    Job connectJob = privateRoomViewModel.connectJob;
                    if (connectJob != null) {
                        connectJob.cancel(null);
                    }
                    privateRoomViewModel.connectJob = null;
                    Timer timer2 = new Timer();
                    // A delay of 0 runs the first refresh at once, then again every pollIntervalMs
                    // milliseconds on the timer's thread.
                    timer2.schedule(new RoomInfoRefreshTask(privateRoomViewModel), 0, privateRoomViewModel.pollIntervalMs);
                    privateRoomViewModel.pollTimer = timer2;
                }
                Logger.ErrorLogger.debug(PrivateRoomViewModel.TAG, StringDecoder.decode("htsa sreueb caects") + privateRoomViewModel.pollIntervalMs + StringDecoder.decode(",cldIa:l") + str + StringDecoder.decode(",sasut:t") + status);
            }
            PrivateRoomViewModel privateRoomViewModel2 = this.viewModel;
            // A Failure leaves the interval and timer untouched; only a log line with the current
            // interval, call id and error message is written.
            if (it instanceof Failure) {
                Throwable th = ((Failure) it).error;
                Logger errorLogger = Logger.ErrorLogger;
                String str2 = PrivateRoomViewModel.TAG;
                StringBuilder append = new StringBuilder().append(StringDecoder.decode("hte: trleamiaxatiteen b f")).append(privateRoomViewModel2.pollIntervalMs).append(StringDecoder.decode(",cldIa:l"));
                PrivateRoomCallInfo privateRoomCallInfo = privateRoomViewModel2.getCallInfo();
                errorLogger.error(str2, append.append(privateRoomCallInfo != null ? privateRoomCallInfo.getRoomCallId() : null).append(StringDecoder.decode(",error:")).append(th.getMessage()).toString());
            }
        } catch (Exception e3) {
            ExceptionLogger.logException("se :argeet bnehlroi taerr", new StringBuilder(), e3, Logger.ErrorLogger, PrivateRoomViewModel.TAG);
        }
        return Unit.INSTANCE;
    }
}
