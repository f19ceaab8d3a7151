/*
 * Coroutine body that asks the anchor RPC for the status of a list of user ids and prunes wall
 * items whose users are no longer live. On a Success result it switches to the main dispatcher and
 * runs RemoveOfflineItemsTask with the returned status map. On a Failure whose error is not a
 * cancellation, it shows a toast. Label 0 issues the RPC, label 1 resumes with its result, label 2
 * resumes after the main-thread task, and any other label throws.
 */
package app.live4;

import kotlinx.coroutines.MainCoroutineDispatcher;

import com.prirerex.lite.vibe.app.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import anchor.proto.AnchorStatusMap;
import app.anchor.proto.AnchorStatusScene;
import anchor.rpc.AnchorRpc;
import app.anchor.rpc.AnchorRpcFactory;
import app.core3.Failure;
import app.core3.Result2;
import app.core3.Success;
import app.core4.AppResources;
import app.core4.ToastHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveOfflineItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveOfflineCallback callback;
    /**
     * Keeps the RPC result across the withContext suspension, so the label-2 resume can restore it
     * for the failure check.
     */
    public Result2 result;
    public int label;
    public final List<String> items;

    public RemoveOfflineItems(List<String> list, RemoveOfflineCallback callback2, Continuation<? super RemoveOfflineItems> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
        this.callback = callback2;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveOfflineItems(items, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveOfflineItems) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Result2 result2;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Breaking out of this block from label 2 skips re-reading value as an RPC result and goes
        // straight to the failure check with the saved result.
        fetched: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    result2 = this.result;
                    ResultKt.throwOnFailure(value);
                    break fetched;
                }
                ResultKt.throwOnFailure(value);
            } else {
                ResultKt.throwOnFailure(value);
                AnchorRpc anchorRpc = AnchorRpcFactory.create();
                this.label = 1;
                // Every request uses the UNKNOWN scene value.
                AnchorStatusScene scene = AnchorStatusScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN;
                value = anchorRpc.fetchAnchorStatus(items, scene, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            // Both the direct return and the label-1 resume arrive here with the RPC result in
            // value.
            result2 = (Result2) value;
            if (result2 instanceof Success) {
                // The map is keyed by user id and holds each user's status code, which the task
                // compares against the live status.
                Map<String, Integer> statusMap = ((AnchorStatusMap) ((Success) result2).value).getAnchor_status_map();
                kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                RemoveOfflineItemsTask task = new RemoveOfflineItemsTask(callback, statusMap, null);
                this.result = result2;
                this.label = 2;
                // The pruning runs on the main dispatcher because it edits the adapter's list and
                // calls its notify methods.
                if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, task, this) == suspended) {
                    return suspended;
                }
            }
        }
        // A Success never matches this test, so the toast appears only for a Failure whose error
        // is not a CancellationException. A cancelled request stays silent, and a result that is
        // neither Success nor Failure does nothing.
        if (result2 instanceof Failure && !(((Failure) result2).error instanceof CancellationException)) {
            kotlin.Lazy instance = ToastHelper.INSTANCE;
            ToastHelper.show(AppResources.getString(R.string.qxy));
        }
        return Unit.INSTANCE;
    }
}
