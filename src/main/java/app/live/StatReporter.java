/*
 * One tick of the live-broadcast check scheduled by LiveStatTimer. It averages and clears the
 * samples in LiveStatTimer.counts and tracks in streak how many eligible ticks in a row were
 * empty. When streak reaches the configured limit and no session is active, it reports an event,
 * resets streak, cancels the timer, shows a dialog and posts a sticky notification. Otherwise a
 * positive average in a live room is sent to requestPushQualityReport, and a failed reply is
 * reported as an event. Exceptions in the main work are logged through ErrorLog rather than
 * propagated.
 */
package app.live;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import app.util8.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.prirerex.lite.vibe.app.lib_commons.model.ClientLiveConfig;

import app.core4.Logger;
import app.core4.ToastHelper;

import app.util7.LiveAnchorMonitor;

import app.dispatch3.ErrorLog;

import app.event2.EventBus;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.live.api.LiveApiService;

import api.gson.ServiceFactory;

import app.liveroom.model.NotificationCmdSuccess;

import app.room.share.RoomStateUtils;

import app.calltask.SessionManager;

/**
 * 定时统计任务
 */
public final class StatReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 on a fresh tick, 1 while awaiting the quality-report response.
     */
    public int label;

    // 不可用的构造器，调用即抛出异常
    public StatReporter() {
        super(0);
        throw null;
    }

    /**
     * arity is passed to the superclass unchanged; LiveStatTimer and create both pass 2.
     */
    public StatReporter(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StatReporter(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StatReporter) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Exception e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    boolean isLiveRoom = RoomStateUtils.isLiveRoom();
                    int streakSnapshot = LiveStatTimer.streak;
                    int type = LiveStatTimer.liveType;
                    int eligible;
                    // A tick is eligible only when liveType is 0 or 1 and the app is in a live
                    // room. For example, liveType -1 (timer never started) is ineligible even
                    // inside a live room.
                    if ((type != 1 && type != 0 ? 0 : 1) != 0 && isLiveRoom) {
                        eligible = 1;
                    } else {
                        eligible = 0;
                    }
                    Logger logger = Logger.logger;
                    String tag = StringDecoder.decode("xtrStt-psctaeshRRo");
                    StringBuilder builder = new StringBuilder().append(StringDecoder.decode("boisaruCenertmt ")).append(LiveStatTimer.streak)
                            .append('_').append(isLiveRoom).append('_');
                    int currentType = LiveStatTimer.liveType;
                    logger.d(tag, builder.append(currentType == 1 || currentType == 0).toString());
                    // With enhanced mode off, the tick returns at once and leaves both counts and
                    // streak untouched.
                    if (!AppUtils.isEnhancedMode()) {
                        logger.d(StringDecoder.decode("xtrStt-psctaeshRRo"), StringDecoder.decode("aocl hevnr toin"));
                        return Unit.INSTANCE;
                    }
                    try {
                        CopyOnWriteArrayList<Integer> counts = LiveStatTimer.counts;
                        int size = counts.size();
                        int streak = LiveStatTimer.streak;
                        AnchorConfigData anchorConfig = LiveAnchorMonitor.anchorConfig;
                        ClientLiveConfig liveConfig;
                        int limit;
                        if (anchorConfig != null && (liveConfig = anchorConfig.getLiveConfig()) != null) {
                            limit = liveConfig.getCounts();
                        } else {
                            limit = 5;
                        }
                        // The check uses streak from before this tick's update. With limit 5 and
                        // nothing but empty ticks, streak reaches 5 at the end of the fifth tick,
                        // so the stop happens on the sixth.
                        if (streak >= limit && eligible != 0) {
                            SessionManager sessionManager = SessionManager.instance;
                            // If a session is active the stop is skipped and the tick continues as
                            // usual. streak keeps growing, and the check repeats on the next tick.
                            if (!SessionManager.Holder.getInstance().isAnyActive()) {
                                logger.d(StringDecoder.decode("xtrStt-psctaeshRRo"), StringDecoder.decode("e n videl") + LiveStatTimer.streak);
                                LiveStatTimer.reportEvent(StringDecoder.decode("en_videl"), String.valueOf(LiveStatTimer.streak));
                                // streak is reset before cancelTimer, which logs its value.
                                LiveStatTimer.streak = 0;
                                LiveStatTimer.cancelTimer();
                                kotlin.Lazy toastState = ToastHelper.state;
                                ToastHelper.showDialog(StringDecoder.decode("Boae  plelhnn a.erdhnsyktt eeeeuo crieovcrkwwtr r eo aeP nkd"));
                                EventBus eventBus = EventBus.INSTANCE;
                                EventBus.postSticky(new NotificationCmdSuccess(8197, StringDecoder.decode("botewk_drna")));
                                return Unit.INSTANCE;
                            }
                        }
                        // With no samples, an eligible tick counts as empty and nothing is sent to
                        // the server.
                        if (size <= 0) {
                            if (eligible != 0) {
                                LiveStatTimer.streak++;
                            }
                            logger.d(StringDecoder.decode("xtrStt-psctaeshRRo"), StringDecoder.decode("cp nutm yeot") + LiveStatTimer.streak);
                            break done;
                        }
                        Iterator<Integer> iterator = counts.iterator();
                        int sum = 0;
                        while (iterator.hasNext()) {
                            sum += iterator.next().intValue();
                        }
                        // Integer division truncates. Samples 1, 0, 0 give 1 / 3 = 0, which counts
                        // as an empty tick and is not reported.
                        int avgCounts = sum / size;
                        // Clearing after summing makes each tick average only the samples gathered
                        // since the previous tick.
                        LiveStatTimer.counts.clear();
                        Logger reportLogger = Logger.logger;
                        reportLogger.d(StringDecoder.decode("xtrStt-psctaeshRRo"),
                                StringDecoder.decode("birett=a") + avgCounts + StringDecoder.decode(" osPnuR=mhio") + isLiveRoom + StringDecoder.decode(" noCu=sitsm") + LiveStatTimer.streak);
                        // For an eligible tick, a positive average resets streak and anything else
                        // extends it.
                        if (eligible != 0) {
                            if (avgCounts > 0) {
                                LiveStatTimer.streak = 0;
                            } else {
                                LiveStatTimer.streak++;
                            }
                        }
                        // Sending needs only a positive average and a live room, not eligibility.
                        // For example, liveType 2 inside a live room still reports.
                        if (avgCounts <= 0 || !isLiveRoom) {
                            break done;
                        }
                        reportLogger.d(StringDecoder.decode("xtrStt-psctaeshRRo"), StringDecoder.decode("report ") + avgCounts);
                        LiveApiService liveApi = ServiceFactory.getService(LiveApiService.class, true, true);
                        // label 1 makes a resumed call skip straight to the response check.
                        this.label = 1;
                        result = liveApi.requestPushQualityReport(avgCounts, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                try {
                    ApiResponse report = (ApiResponse) result;
                    // A failed reply only sends an event carrying the server message; streak is
                    // not affected.
                    if (!report.isSuccess()) {
                        int streakSnapshot = LiveStatTimer.streak;
                        LiveStatTimer.reportEvent(StringDecoder.decode("rrEtrropore"), report.getMsg());
                    }
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Exceptions from the counting logic or the API call end here and are logged, not
            // rethrown.
            Logger logger = Logger.logger;
            String tag = StringDecoder.decode("xtrStt-psctaeshRRo");
            ErrorLog.log("boisaruCenertmt ", new StringBuilder(), e, logger, tag);
        }
        return Unit.INSTANCE;
    }
}
