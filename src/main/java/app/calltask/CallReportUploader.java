/*
 * Sends a call-phase report to CallApi.reportConnection with up to three attempts, then applies
 * the server's answer. On first entry it logs the phase and action, derives an action code and
 * reads a cached long for the call key from CallStats.cache, removing the entry at the End phase.
 * A loop driven by step sends (0), handles the response (1) or handles an exception (2), and each
 * exception moves on to the next attempt. Values needed after a suspension are stored in L$0, I$0,
 * I$1 and J$0 so a resume with label 1 continues the same attempt. A success updates coins and the
 * call-second limit and sends a success event; a failed status or a third exception sends a
 * failure event.
 */
package app.calltask;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.CallReportData;

import java.util.Locale;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.service.ServiceLocator;
import app.core4.Logger;
import app.settings4.CallAction;
import app.settings4.CallStatus;
import app.api3.CallApi;
import api.gson.ServiceFactory;
import api.ApiResponse;
import account.AccountService;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import app.user3.CoinManager;
import app.call5.ListHelper;

public final class CallReportUploader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $callKey;
    public final long $duration;
    public final CallStatus $phase;
    public final String $ref;
    public final CallAction $result;
    public final int $retry;
    public final String $source;
    public final String $type;
    /**
     * Attempt index saved before the request and restored into i2 on resume.
     */
    public int I$0;
    /**
     * Action code saved before the request and restored on resume.
     */
    public int I$1;
    /**
     * Cached value for the call key, or -1, saved before the request and restored on resume.
     */
    public long J$0;
    /**
     * Lower-cased phase name saved before the request and restored on resume.
     */
    public String L$0;
    public int label;

    public CallReportUploader(CallStatus callStatus, CallAction callAction, String str, int i, long j, String str2, String str3, String str4, Continuation<? super CallReportUploader> continuation) {
        super(2, (Continuation) continuation);
        this.$phase = callStatus;
        this.$result = callAction;
        this.$callKey = str;
        this.$retry = i;
        this.$duration = j;
        this.$type = str2;
        this.$ref = str3;
        this.$source = str4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new CallReportUploader(this.$phase, this.$result, this.$callKey, this.$retry, this.$duration, this.$type, this.$ref, this.$source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallReportUploader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        long j;
        String str;
        int actionCode;
        int i2;
        int step;
        Object response = null;
        Exception e = null;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resume path: restores the locals stored just before the suspended request, so the
            // loop continues with the same attempt number.
            i2 = this.I$0;
            j = this.J$0;
            actionCode = this.I$1;
            str = this.L$0;
            try {
                // A failed result of the resumed request goes to step 2, so it counts as a failed
                // attempt just like an exception thrown before suspending.
                ResultKt.throwOnFailure(obj);
                response = obj;
                step = 1;
            } catch (Exception e2) {
                e = e2;
                step = 2;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("csose ps  illentroar") + this.$phase + StringDecoder.decode(" seof e na  ioni sirnsei  sdss") + this.$result);
            CallAction callAction = this.$result;
            // A null action is sent as the fixed code 10086.
            actionCode = callAction != null ? callAction.getCode() : 10086;
            // At End the cache entry is removed so it is used only once; other phases only read
            // it. A missing entry becomes -1 in both cases.
            if (this.$phase == CallStatus.End) {
                Long objRemove = (Long) CallStats.cache.remove(this.$callKey);
                if (objRemove == null) {
                    objRemove = Long.valueOf(-1L);
                }
                j = objRemove.longValue();
            } else {
                Long cached = (Long) CallStats.cache.get(this.$callKey);
                if (cached == null) {
                    cached = Long.valueOf(-1L);
                }
                j = cached.longValue();
            }
            // Lower-casing uses the device's default locale, so the sent phase text follows that
            // locale's case rules.
            str = this.$phase.name().toLowerCase(Locale.getDefault());
            i2 = 0;
            step = 0;
        }
        // Step 0 sends the report, step 1 handles the response, step 2 handles an exception and retries.
        while (true) {
            if (step == 0) {
                // i2 counts attempts from 0, so requests are made with i2 equal to 0, 1 and 2;
                // after the third failure i2 reaches 3 and the loop returns here.
                if (i2 >= 3) {
                    return Unit.INSTANCE;
                }
                try {
                    Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("rauof ly pqcrcne ertel") + i2);
                    // The retry argument is sent as -1 when no cached value was found, and as
                    // $retry otherwise.
                    int i8 = j == -1L ? -1 : this.$retry;
                    CallApi callApi = (CallApi) ServiceFactory.getService(CallApi.class, true, true);
                    // Current time is sent in whole seconds.
                    long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                    // All four locals are stored before the request because a suspension leaves
                    // invokeSuspend and only fields survive until the resume.
                    this.L$0 = str;
                    this.I$1 = actionCode;
                    this.J$0 = j;
                    this.I$0 = i2;
                    this.label = 1;
                    response = callApi.reportConnection(str, j, this.$duration, i8, jCurrentTimeMillis, this.$callKey, actionCode, this.$type, this.$ref, this);
                    if (response == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    step = 1;
                } catch (Exception e3) {
                    e = e3;
                    step = 2;
                }
            } else if (step == 1) {
                try {
                    ApiResponse apiResponse = (ApiResponse) response;
                    if (apiResponse.isSuccess()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("col -ptelrl> lluntcrosaa erec d  s"));
                        CallReportData callReportData = (CallReportData) apiResponse.getData();
                        // A null data object appends the text null to the log line.
                        sb.append(callReportData != null ? callReportData.getMaxCallSecond() : null);
                        sb.append(StringDecoder.decode(" cria>n no-me i "));
                        CallReportData callReportData2 = (CallReportData) apiResponse.getData();
                        sb.append(callReportData2 != null ? callReportData2.getDisplayRemainCoins() : null);
                        Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), sb.toString());
                        String str3 = this.$callKey;
                        // Coin and call-second updates run only for a non-null, non-empty call
                        // key; the success event is sent either way.
                        if (str3 != null && str3.length() != 0) {
                            CallReportData callReportData3 = (CallReportData) apiResponse.getData();
                            if (callReportData3 != null) {
                                Number displayRemainCoins = callReportData3.getDisplayRemainCoins();
                                if (displayRemainCoins != null) {
                                    // The remaining coins arrive as a Number and are truncated to
                                    // an int.
                                    CoinManager.CoinSyncStarter.reportCoinCount(displayRemainCoins.intValue());
                                }
                            }
                            CallReportData callReportData4 = (CallReportData) apiResponse.getData();
                            if (callReportData4 != null) {
                                Number maxCallSecond = callReportData4.getMaxCallSecond();
                                if (maxCallSecond != null) {
                                    ((AccountService) ServiceLocator.get(AccountService.class)).onError(maxCallSecond.intValue());
                                }
                            }
                        }
                        EventBuilder eventTypeParams2 = new EventBuilder(StringDecoder.decode("ctrsata_ctssussor_lupecel_"));
                        eventTypeParams2.putParam(StringDecoder.decode("cutsltSaal"), str);
                        eventTypeParams2.putParam(StringDecoder.decode("cdhnleaIn"), this.$callKey);
                        eventTypeParams2.putParam(StringDecoder.decode("c_atgdlli_a"), this.$source);
                        Analytics.EventDispatcher.dispatch(eventTypeParams2, false, 3);
                        // A successful response ends the task without further attempts.
                        return Unit.INSTANCE;
                    }
                    // A response that is not a success is not retried: it is logged, a failure
                    // event carrying the status is sent and the task ends.
                    Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("reat rfr sqop eliuet") + i2);
                    EventBuilder eventTypeParams3 = new EventBuilder(StringDecoder.decode("ctrrata_itfsaseor_lupulel_"));
                    eventTypeParams3.putParam(StringDecoder.decode("cutsltSaal"), str);
                    eventTypeParams3.putParam(StringDecoder.decode("cdhnleaIn"), this.$callKey);
                    eventTypeParams3.putParam(StringDecoder.decode("c_atgdlli_a"), this.$source);
                    eventTypeParams3.putParam(StringDecoder.decode("sautst"), String.valueOf(apiResponse.getStatus()));
                    Analytics.EventDispatcher.dispatch(eventTypeParams3, false, 3);
                    return Unit.INSTANCE;
                } catch (Exception e4) {
                    e = e4;
                    step = 2;
                }
            } else {
                // The last of the three attempts failed.
                if (i2 + 1 >= 3) {
                    Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("reat rfr sqop eliuet") + i2);
                    EventBuilder eventTypeParams4 = new EventBuilder(StringDecoder.decode("ctrrata_itfsaseor_lupulel_"));
                    // The parameter key for the call key comes from ListHelper.reportKey, which is
                    // also given the builder and the phase name.
                    eventTypeParams4.putParam(ListHelper.reportKey("cutsltSaal", eventTypeParams4, str, "cdhnleaIn"), this.$callKey);
                    eventTypeParams4.putParam(StringDecoder.decode("c_atgdlli_a"), this.$source);
                    eventTypeParams4.putParam(StringDecoder.decode("egrom_rsr"), String.valueOf(e));
                    Analytics.EventDispatcher.dispatch(eventTypeParams4, false, 3);
                }
                Logger.log(StringDecoder.decode("CuaHSeetaspllltr"), StringDecoder.decode("rex qeotneospcrrite e tpu") + e);
                // Every exception advances the attempt; after the third, i2 becomes 3 and the next
                // step 0 returns. Example: failures at i2 0, 1 and 2 send one failure event, at 2,
                // and then stop.
                i2++;
                step = 0;
            }
        }
    }
}
