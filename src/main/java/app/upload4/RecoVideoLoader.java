/*
 * Fetches one page of recommended videos and reports the outcome to RecoVideoViewModel and to
 * analytics. A successful, non-empty list goes to videoList. An empty one sets emptyFlag to 1. A
 * failed response shows a toast with the server message or a fallback string. Both response paths
 * dispatch an analytics event carrying the source and status. Any exception, whether from the
 * request or from reading the response, goes to a shared handler: it logs the exception, sets
 * emptyFlag to 1 and dispatches an error event.
 */
package app.upload4;

import android.text.TextUtils;

import com.prirerex.lite.vibe.app.R;

import java.util.ArrayList;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.analytics4.EventBuilder;
import app.api3.RecoApi;
import app.core4.AppResources;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.livecall.DebugFieldFormatter;
import app.analytics4.EventChain;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import log.api.Analytics;

public final class RecoVideoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Page index passed unchanged to RecoApi.getRecoVideos.
     */
    public final int page;
    /**
     * Tag added to every analytics event under the same key, on both the success path and the
     * error path.
     */
    public final String source;
    public int label;
    public final RecoVideoViewModel viewModel;

    public RecoVideoLoader(int page2, RecoVideoViewModel viewModel2, String source2, Continuation<? super RecoVideoLoader> completion) {
        super(2, (Continuation) completion);
        this.page = page2;
        this.viewModel = viewModel2;
        this.source = source2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecoVideoLoader(this.page, this.viewModel, this.source, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecoVideoLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String source = this.source;
        RecoVideoViewModel viewModel = this.viewModel;
        // The labelled blocks replace goto: "break done" skips the error handler, and "break
        // failed" jumps to it with error set.
        done:
        {
            Exception error;
            failed:
            {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // This first check sits outside the try, so a failure passed in at label 0
                    // propagates instead of reaching the error handler.
                    ResultKt.throwOnFailure(result);
                    try {
                        RecoApi recoApi = ServiceFactory.getService(RecoApi.class, true, true);
                        int page2 = this.page;
                        // Set before the request so that resumption continues at the response
                        // handling below.
                        this.label = 1;
                        result = recoApi.getRecoVideos(page2, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) result;
                    Logger.INSTANCE.d(StringDecoder.StringDecoder.decode("dFiqoMdVVgiwllonieeoedw-"), StringDecoder.StringDecoder.decode("gise,tsReV=uoertoclde") + apiResponse);
                    if (apiResponse.isSuccess()) {
                        ArrayList list = (ArrayList) apiResponse.getData();
                        // An empty page never reaches videoList, so the last posted list stays
                        // there, and observers must watch emptyFlag to learn the page was empty.
                        if (list.isEmpty()) {
                            viewModel.emptyFlag.postValue(new Integer(1));
                        } else {
                            viewModel.videoList.postValue(list);
                        }
                    } else {
                        String err = apiResponse.getMsg();
                        // An empty or null server message falls back to a string resource, so the
                        // toast never shows blank text.
                        String message = TextUtils.isEmpty(err) ? AppResources.getString5(R.string.qxy) : err;
                        Lazy toastHolder = ToastHelper.instanceHolder;
                        ToastHelper.show(message);
                    }
                    // Reached after both a successful and an unsuccessful response. The status
                    // value distinguishes them in the event.
                    EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("volwd_oife"));
                    event.put(StringDecoder.StringDecoder.decode("su_pybet"), StringDecoder.StringDecoder.decode("vqoiseteerdu_"));
                    event.put(StringDecoder.StringDecoder.decode("udi"), source);
                    event.put(StringDecoder.StringDecoder.decode("sautst"), String.valueOf(apiResponse.getStatus()));
                    Analytics.EventDispatcher.dispatch(event, false, 3);
                    break done;
                } catch (Exception e) {
                    // Catches anything thrown while handling the response, including a
                    // ClassCastException if the data is not an ArrayList.
                    error = e;
                }
            }
            Logger logger = Logger.INSTANCE;
            String tag = StringDecoder.StringDecoder.decode("dFiqoMdVVgiwllonieeoedw-");
            DebugFieldFormatter.appendThrowableAndLog("germttsIed=riL,roMole", new StringBuilder(), error, logger, tag);
            // Errors raise the same emptyFlag signal as an empty page, so the screen cannot tell
            // the two apart from this flag alone.
            viewModel.emptyFlag.postValue(new Integer(1));
            EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("volwd_oife"));
            // The key comes from EventChain.chain, which also receives the builder, and the value
            // is the exception's string form (which can be "null").
            event.put(EventChain.chain("vqoiseteerdu_", event, StringDecoder.StringDecoder.decode("su_pybet"), "eorrr"), String.valueOf(error));
            event.put(StringDecoder.StringDecoder.decode("udi"), source);
            Analytics.EventDispatcher.dispatch(event, false, 3);
        }
        return Unit.INSTANCE;
    }
}
