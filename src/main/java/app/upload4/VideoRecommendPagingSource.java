/*
 * Pages through recommended videos. refresh requests the current page from RecoApi on the IO
 * dispatcher, posts the items as a RefreshInfo to liveData, and advances page on success. The
 * loading flag lets only one request run at a time, and the coroutine clears it when it finishes.
 * Exceptions and non-success responses go to errorMessage instead of liveData.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import api.ApiResponse;
import app.core4.AppResources;
import app.core4.CodeMatcher;
import app.core4.Logger;
import api.gson.ServiceFactory;
import app.api3.RecoApi;
import app.ui14.LiveDataHolder;
import app.user3.UserStatusRepository;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoRecommendPagingSource extends LiveDataHolder<RefreshInfo<RecoVideoEntity>> {
    /**
     * Next page to request, starting at 1; it is incremented only after a successful response.
     */
    public int page;
    /**
     * Set by refresh through compareAndSet and cleared at the end of RefreshCoroutine; this is the
     * only guard against overlapping requests.
     */
    public final AtomicBoolean loading;
    public final androidx.lifecycle.aeF_2<String> errorMessage;
    public final UserStatusRepository repository;
    public final LinkedHashSet loadedIds;
    public final int pageSize;

    public VideoRecommendPagingSource() {
        this.page = 1;
        this.loading = new AtomicBoolean(false);
        this.errorMessage = new androidx.lifecycle.aeF_2<>();
        this.repository = new UserStatusRepository();
        this.loadedIds = new LinkedHashSet<>();
        // The size depends on CodeMatcher.containsCode(4): 10000 when it is true, otherwise 4.
        this.pageSize = CodeMatcher.containsCode(4) ? 10000 : 4;
    }

    public final void refresh(boolean reset) {
        // A refresh that arrives while another is running is dropped, including its reset, so the
        // page is not rewound in that case.
        if (!this.loading.compareAndSet(false, true)) {
            return;
        }
        if (reset) {
            // The page is rewound before launch, so the coroutine reads page 1; for example, after
            // pages 1 and 2 have loaded, page is 3, and a reset makes the next request ask for
            // page 1 again.
            this.page = 1;
        }

        final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public int state;
            public final VideoRecommendPagingSource source;
            public final boolean reset;

            public RefreshCoroutine(VideoRecommendPagingSource source, boolean reset, kotlin.coroutines.Continuation<? super RefreshCoroutine> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
                this.source = source;
                this.reset = reset;
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshCoroutine(this.source, this.reset, (kotlin.coroutines.Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((RefreshCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object res) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                VideoRecommendPagingSource source = this.source;
                Exception failure = null;
                switch (this.state) {
                    case 0:
                        kotlin.ResultKt.throwOnFailure(res);
                        try {
                            RecoApi api = ServiceFactory.getService(RecoApi.class, true, true);
                            // The page is read when the request starts, so a reset made before
                            // launch is already in effect.
                            int page = source.page;
                            this.state = 1;
                            res = api.getRecoVideos(page, this);
                            if (res == suspended) {
                                return suspended;
                            }
                        } catch (Exception e) {
                            // Errors are caught into failure instead of thrown, so the loading
                            // flag below still gets cleared.
                            failure = e;
                        }
                        break;
                    case 1:
                        try {
                            kotlin.ResultKt.throwOnFailure(res);
                        } catch (Exception e) {
                            failure = e;
                        }
                        break;
                    default:
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }

                if (failure == null) {
                    try {
                        ApiResponse response = (ApiResponse) res;
                        Logger.instance.debug(StringDecoder.StringDecoder.decode("PiowleMVredupoal"), StringDecoder.StringDecoder.decode("losV aadee=utartdilDo") + response);
                        if (response.isSuccess()) {
                            // page advances only on success, so a failed or rejected page is
                            // requested again on the next refresh.
                            source.page++;
                            // The reset flag travels in the RefreshInfo together with the response
                            // data.
                            source.liveData.postValue(new RefreshInfo<>((List) response.getData(), true, this.reset, false, null, 24, null));
                        } else if (response.getStatus() != 4135) {
                            // status 4135 is not reported to the user
                            source.errorMessage.tc(response.getMsg());
                        }
                    } catch (Exception e) {
                        failure = e;
                    }
                }

                // Every caught exception ends here, including one from a null or wrongly typed
                // response, and errorMessage receives string resource qxy rather than any server
                // message.
                if (failure != null) {
                    failure.printStackTrace();
                    Logger.logError(StringDecoder.StringDecoder.decode("PiowleMVredupoal"), failure.getMessage());
                    source.errorMessage.tc(AppResources.getString(com.prirerex.lite.vibe.app.R.string.qxy));
                }
                // Cleared on every path that reaches here, success or failure, so the next refresh
                // can start.
                source.loading.set(false);

                return kotlin.Unit.INSTANCE;
            }
        }

        // The coroutine runs in the view model scope on Dispatchers.IO; a cancellation during the
        // request is caught like any other exception, so loading is still cleared.
        app.core.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), null, new RefreshCoroutine(this, reset, null), 2);
    }
}
