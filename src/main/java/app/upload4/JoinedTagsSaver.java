/*
 * Joins a list of tags into one comma-separated string and sends it, with the user token, to
 * ContentApi.deleteResource. On a successful response it shows a toast and publishes the same list
 * to the view model's tagsLiveData. label 0 builds and starts the request, and label 1 resumes
 * with its result. Any exception along the way is kept in error and logged once at the end instead
 * of being rethrown.
 */
package app.upload4;

import java.util.Iterator;
import java.util.List;

import api.ApiResponse;
import api.gson.ServiceFactory;
import app.api3.ContentApi;
import app.core4.LogLevel;
import app.core4.ToastHelper;
import app.dispatch3.CameraErrorLogger;
import app.user3.UserManager;
import app.util7.UiHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JoinedTagsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> $tagList;
    public final ContentViewModel $this_saveLiveDrive;
    public int label;

    public JoinedTagsSaver(List<String> list, ContentViewModel contentViewModel, Continuation<? super JoinedTagsSaver> continuation) {
        super(2, (Continuation) continuation);
        this.$tagList = list;
        this.$this_saveLiveDrive = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new JoinedTagsSaver(this.$tagList, this.$this_saveLiveDrive, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JoinedTagsSaver) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error = null;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                StringBuilder sb = new StringBuilder();
                Iterator<String> iterator = this.$tagList.iterator();
                while (iterator.hasNext()) {
                    // Every tag gets a trailing comma, so [a, b] builds "a,b,", and the last comma
                    // is removed just below.
                    sb.append(iterator.next() + ",");
                }
                // With an empty list sb is empty, so deleteCharAt(-1) throws. The catch then turns
                // this into a logged error, and no request is sent.
                sb.deleteCharAt(sb.length() - 1);
                ContentApi contentApi = ServiceFactory.getService(ContentApi.class, true, true);
                String sb2 = sb.toString();
                UserManager.instance.getClass();
                String userKey = UserManager.store.getToken();
                // Set before the call so that a suspended request resumes in the i == 1 branch.
                this.label = 1;
                obj = contentApi.deleteResource(sb2, userKey, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e3) {
                error = e3;
            }
        } else if (i == 1) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e3) {
                error = e3;
            }
        } else {
            throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        if (error == null) {
            try {
                // A response that is not a success is dropped: no toast, no live-data update and
                // no log entry.
                if (((ApiResponse) obj).isSuccess()) {
                    ToastHelper.show(UiHelper.getString(com.prirerex.lite.vibe.app.R.string.q7m));
                    // Observers receive the list that was sent, not data from the response.
                    this.$this_saveLiveDrive.tagsLiveData.tc(this.$tagList);
                }
            } catch (Exception e3) {
                error = e3;
            }
        }
        if (error != null) {
            CameraErrorLogger.log("dn:e  Coetntrleror", new StringBuilder(), error, LogLevel.ERROR, StringDecoder.StringDecoder.decode("UestCeMtnndreool"));
        }
        return Unit.INSTANCE;
    }
}
