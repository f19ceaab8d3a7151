/*
 * Fetches one page of content for a content id, mode, page and limit. The converted list goes to
 * one of two live data streams chosen by mode: -1 feeds refreshLiveData and 0 feeds
 * appendLiveData, while any other mode publishes no list. The task also drives the view model's
 * nextPage stream. A successful response whose next value is 0 posts 0, and an unsuccessful
 * response or any exception posts -1. Like the other loaders, label 0 sends the request and label
 * 1 resumes with the result.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList;
import app.dispatch3.ErrorLog;

import app.api3.ContentApi;
import api.ApiResponse;
import api.gson.ServiceFactory;

public final class ContentPageLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean append;
    public final String contentId;
    public final int limit;
    public final int mode;
    public final int page;
    public int label;
    public final ContentViewModel viewModel;

    public ContentPageLoadTask(String contentId, int mode, int page, int limit, ContentViewModel viewModel, boolean append, kotlin.coroutines.Continuation<? super ContentPageLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.contentId = contentId;
        this.mode = mode;
        this.page = page;
        this.limit = limit;
        this.viewModel = viewModel;
        this.append = append;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The copy carries every captured argument, including append, so the resumed request
        // matches the one that was launched.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContentPageLoadTask(this.contentId, this.mode, this.page, this.limit, this.viewModel, this.append, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContentPageLoadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        ContentViewModel viewModel = this.viewModel;
        // label 0 starts the request, label 1 resumes with its result
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        try {
            if (label == 0) {
                ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                String contentId = this.contentId;
                int mode = this.mode;
                int page = this.page;
                int limit = this.limit;
                // Must be set before the suspending call; otherwise a resume would re-enter the
                // request branch and send a second request.
                this.label = 1;
                result = contentApi.listContent(contentId, mode, page, limit, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            ApiResponse response = (ApiResponse) result;
            if (response.isSuccess()) {
                // Only a next value of 0 is forwarded. For example, next 0 posts 0 to nextPage,
                // while next 3 leaves nextPage unchanged and still publishes the list below.
                if (response.getNext() == 0) {
                    androidx.lifecycle.aeF_2<Integer> nextPage = viewModel.nextPage;
                    int next = response.getNext();
                    nextPage.tc(new Integer(next));
                }
                // Switches on the same mode that was sent to the server. For example, mode -1 with
                // append false converts the list with false and posts it to refreshLiveData, and
                // mode 5 posts to neither stream.
                switch (this.mode) {
                    case -1:
                        viewModel.refreshLiveData.tc(ContentViewModel.convertList(viewModel, ((ContentDataList) response.getData()).getList(), this.append));
                        break;
                    case 0:
                        viewModel.appendLiveData.tc(ContentViewModel.convertList(viewModel, ((ContentDataList) response.getData()).getList(), this.append));
                        break;
                }
            } else {
                // Logs the whole response object rather than only its message.
                LogModule.Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("UestCeMtnndreool"), StringDecoder.StringDecoder.decode("rsndte:efutenq UeaoCtlseir ") + response);
                // A failed response and a thrown exception both post -1, so nextPage observers
                // cannot tell the two apart.
                viewModel.nextPage.tc(new Integer(-1));
            }
        } catch (Exception e) {
            viewModel.nextPage.tc(new Integer(-1));
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("UestCeMtnndreool");
            ErrorLog.CameraErrorLogger.logError("rsn:UteCrtesrr eoeuetronq ", new StringBuilder(), e, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
