/*
 * Coroutine body behind StateViewModel.endLive. It calls the live service's endLive with the page
 * id, the current uid, the package name and the source, then turns the response into view-model
 * events and setup reports. A successful response posts its data to dataEvent. A null or
 * unsuccessful one shows its message, if it has one, and posts error code 30. Any exception posts
 * 40. The uid is kept in L$1 across the one suspension so the log can show it after resuming.
 */
package app.state9;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import api.gson.ServiceFactory;
import api.ApiResponse;

import app.core4.Logger;
import app.core4.ToastHelper;
import app.context5.App;
import app.dispatch3.CameraErrorLogger;
import app.live.api.LiveApiService;
import app.live.listeners.SessionTracker;
import app.ui12.FeatureFlags;
import app.user3.UserManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchTokenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String pageId;
    public final String source;
    public final StateViewModel viewModel;
    /**
     * Holds the uid while endLive is suspended; case 1 reads it back.
     */
    public String L$1;
    /**
     * 0 before the request, 1 after suspending on endLive.
     */
    public int label;

    public FetchTokenJob(String str, String str2, StateViewModel stateViewModel, Continuation<? super FetchTokenJob> continuation) {
        super(2, (Continuation) continuation);
        this.pageId = str;
        this.source = str2;
        this.viewModel = stateViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchTokenJob(this.pageId, this.source, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchTokenJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception failure;
        // Any exception in the request or in response handling breaks out of this block with
        // failure set, reaching the shared error path at the end.
        handled:
        {
            String str;
            Object objEndLive;
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        String strUid = UserManager.getUid();
                        String packageName = App.instance.getPackageName();
                        // The service is looked up on every run; the two true flags are passed as
                        // given.
                        LiveApiService liveApiService = ServiceFactory.getService(LiveApiService.class, true, true);
                        String str2 = this.pageId;
                        String str3 = this.source;
                        this.L$1 = strUid;
                        this.label = 1;
                        // The uid and label are saved before the call, so a suspended request
                        // resumes into case 1 with the uid restored.
                        objEndLive = liveApiService.endLive(str2, strUid, packageName, str3, this);
                        if (objEndLive == obj2) {
                            return obj2;
                        }
                        str = strUid;
                    } catch (Exception e) {
                        failure = e;
                        break handled;
                    }
                    break;
                case 1:
                    str = this.L$1;
                    try {
                        // A failed request resumes with a failure result; rethrowing it here
                        // routes it to the catch and then the error path.
                        ResultKt.throwOnFailure(obj);
                        objEndLive = obj;
                    } catch (Exception e) {
                        failure = e;
                        break handled;
                    }
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            try {
                ApiResponse apiResponse = (ApiResponse) objEndLive;
                Logger logger2 = Logger.ErrorLogger;
                String strDecode4 = StringDecoder.decode("dooswuMRlioP-hVedmqe");
                logger2.d(strDecode4, StringDecoder.decode("dse  olipevtl-q iv") + str + StringDecoder.decode(",rstle=u") + apiResponse);
                // A null response is handled like an unsuccessful one.
                if (apiResponse != null && apiResponse.isSuccess()) {
                    ((MutableLiveData) this.viewModel.dataEvent).postValue(apiResponse.getData());
                    SessionTracker.INSTANCE.reportSetup(StringDecoder.decode("setpilov_"), StringDecoder.decode("success"), StringDecoder.decode(""));
                } else {
                    StateViewModel stateViewModel2 = this.viewModel;
                    String msg = apiResponse != null ? apiResponse.getMsg() : null;
                    // TextUtils.isEmpty is true for null, so reaching the toast means the response
                    // and its message are both non-null.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastHelper.show(apiResponse.getMsg());
                    }
                    // 30 is the code for a null or unsuccessful response; the exception path below
                    // posts 40 instead.
                    stateViewModel2.errorCodeEvent.postValue(Integer.valueOf(30));
                    SessionTracker sessionTracker2 = SessionTracker.INSTANCE;
                    String strDecode5 = StringDecoder.decode("setpilov_");
                    String strDecode6 = StringDecoder.decode("fieadl");
                    StringBuilder sbAppend2 = new StringBuilder().append(StringDecoder.decode("errr=o"));
                    // A null response appears as null in the report text.
                    Integer status = apiResponse != null ? Integer.valueOf(apiResponse.getStatus()) : null;
                    sessionTracker2.reportSetup(strDecode5, strDecode6, sbAppend2.append(status).append('}').toString());
                }
                // Runs after both success and failure, but not after an exception, which skips
                // this flag update and the call-count reset.
                FeatureFlags.putValue(Boolean.FALSE, StringDecoder.decode("kt_v_atriyelse"));
                SessionTracker.INSTANCE.setCallCount(0);
                // Returns here so the error path below runs only for exceptions.
                return Unit.INSTANCE;
            } catch (Exception e2) {
                failure = e2;
            }
        }
        Logger logger3 = Logger.ErrorLogger;
        String strDecode7 = StringDecoder.decode("dooswuMRlioP-hVedmqe");
        CameraErrorLogger.logError("dseqorvvliiet=rl  r eop-", new StringBuilder(), failure, logger3, strDecode7);
        // postValue hands the value to the main thread, so it works from whatever dispatcher runs
        // this job.
        this.viewModel.errorCodeEvent.postValue(Integer.valueOf(40));
        // The exception's toString is embedded in the report text.
        SessionTracker.INSTANCE.reportSetup(StringDecoder.decode("setpilov_"), StringDecoder.decode("enxeitcop"), StringDecoder.decode("errr=o") + failure + '}');
        return Unit.INSTANCE;
    }
}
