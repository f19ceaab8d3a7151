/*
 * Coroutine body that fetches anchor data for a LiveSidebarDialog's live id. On success it
 * switches to the main dispatcher to run MarkStateCoroutine, which sets the dialog state to 2. It
 * is a three-step suspend state machine keyed by label, and the fetched result is kept in a field
 * so it survives the withContext suspension. Every path that completes ends by passing the result
 * to AppUtils.reportNetError, success included.
 */
package app.live.ui;

import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.util8.AppUtils;
import responses.AnchorResponse;
import app.core3.Result2;
import app.core3.Success;
import app.live.rpc.LiveRpcService;
import app.live.rpc.MediaServiceHolder;

public final class LoadAnchorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the fetch result across the withContext suspension; the label 2 branch reads it back.
     */
    public Result2 result;
    /**
     * 0 = not started, 1 = waiting on fetchAnchor, 2 = waiting on the main-thread state update;
     * other values throw.
     */
    public int label;
    public final LiveSidebarDialog dialogFragment;

    public LoadAnchorCoroutine(LiveSidebarDialog liveSidebarDialog, Continuation<? super LoadAnchorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dialogFragment = liveSidebarDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAnchorCoroutine(this.dialogFragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAnchorCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        LiveSidebarDialog dialogFragment = this.dialogFragment;
        Result2 result;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                // Resumed after MarkStateCoroutine has finished; the result comes back from the
                // field because locals do not survive a suspension.
                result = this.result;
                ResultKt.throwOnFailure(obj);
                AppUtils.reportNetError(result);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LiveRpcService service = MediaServiceHolder.getService();
            int initialState = LiveSidebarDialog.INITIAL_STATE;
            String liveId = (String) dialogFragment.liveIdProvider.getValue();
            this.label = 1;
            // If this suspends, the label 1 branch later falls through to the result handling
            // below, with obj holding the response.
            obj = service.fetchAnchor(liveId, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        result = (Result2) obj;
        if (result instanceof Success) {
            AnchorResponse anchor = (AnchorResponse) ((Success) result).getData();
            MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            MarkStateCoroutine block = new MarkStateCoroutine(dialogFragment, null);
            // The field and the label are both stored before withContext, so a suspended call
            // resumes in the label 2 branch with the result intact.
            this.result = result;
            this.label = 2;
            if (BuildersKt.withContext(mainDispatcher, block, this) == suspended) {
                return suspended;
            }
        }
        AppUtils.reportNetError(result);
        return Unit.INSTANCE;
    }
}
