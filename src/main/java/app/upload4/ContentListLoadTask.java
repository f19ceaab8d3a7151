/*
 * Loads a content list with avatars for a list id and category, then publishes the converted items
 * together with the auto-change item on the view model's contentList. It follows the same
 * two-state coroutine shape as the other loaders here: with label 0 it sends the request and may
 * suspend, and with label 1 it resumes with the service's result. An unsuccessful response is
 * logged with its message. Any exception, including a failure delivered on resume, goes to the
 * error logger. In both of those cases contentList keeps its previous value.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList;
import app.dispatch3.ErrorLog;

import app.api3.ContentApi;
import api.ApiResponse;
import api.gson.ServiceFactory;

public final class ContentListLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String category;
    public final String listId;
    public int label;
    public final ContentViewModel viewModel;

    public ContentListLoadTask(String listId, String category, ContentViewModel viewModel, kotlin.coroutines.Continuation<? super ContentListLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.listId = listId;
        this.category = category;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets its own instance carrying the same list id, category and view model, so
        // label always starts at 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContentListLoadTask(this.listId, this.category, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContentListLoadTask) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation<?>) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContentViewModel viewModel = this.viewModel;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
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
                String listId = this.listId;
                String category = this.category;
                // Set before the call so a resumed continuation takes the else branch and reads
                // the result instead of requesting again.
                this.label = 1;
                // The second and third arguments are fixed at 1 and -1, so every run sends the
                // same request for a given list id and category.
                result = contentApi.listContentWithAvatar(listId, 1, -1, category, this);
                if (result == suspended) {
                    return suspended;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
            }
            ApiResponse response = (ApiResponse) result;
            if (response.isSuccess()) {
                // getData is read twice, once for the auto-change item and once for the list
                // passed to convertList with true. A null payload throws here and ends in the
                // catch block, so nothing is published.
                viewModel.contentList.tc(new ContentDataList(((ContentDataList) response.getData()).getAutoChangeItem(),
                        ContentViewModel.convertList(viewModel, ((ContentDataList) response.getData()).getList(), true)));
            } else {
                // The failed response's message is appended to the log text; contentList is not
                // touched on this path.
                LogModule.Logger.ErrorLogger.e(StringDecoder.StringDecoder.decode("UestCeMtnndreool"),
                        StringDecoder.StringDecoder.decode("rsn:UteCrtesrr eoeuetronq ") + response.getMsg());
            }
        } catch (Exception e) {
            LogModule.Logger logger = LogModule.Logger.ErrorLogger;
            String tag = StringDecoder.StringDecoder.decode("UestCeMtnndreool");
            ErrorLog.CameraErrorLogger.logError("rsn:UteCrtesrr eoeuetronq ", new StringBuilder(), e, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
