/*
 * Coroutine body that launches a room for the group-creation flow from SelectionFragment and
 * finishes the host activity once the launch returns. invokeSuspend is a two-state machine on
 * label. In state 0 it gathers the context and the first selected id and calls the suspending
 * LiveRoomLauncher.showRoom. State 1 resumes after that suspension. create builds a fresh instance
 * for each run, so label starts at 0.
 */
package app.chat.list;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import Collections2.ListJoiner;
import app.anchor.LiveRoomLauncher;
import app.anchor.AfterCallAction;
import app.calltask.ListType;
import app.contacts.list.SelectableListAdapter;
import kotlin.coroutines.Continuation;
import entry.ChatEntry;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;
import android.content.Context;

public final class OpenCreateGroupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * label is 0 before the launch and 1 after it; any other value throws IllegalStateException.
     */
    public int label;
    public final SelectionFragment this$0;

    public OpenCreateGroupJob(SelectionFragment selectionFragment, Continuation<? super OpenCreateGroupJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = selectionFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new OpenCreateGroupJob(this.this$0, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenCreateGroupJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Context requireContext = this.this$0.requireContext();
            SelectableListAdapter selectableListAdapter = this.this$0.adapter;
            // The selected ids are joined and only the first element is passed on. requireContext
            // throws if the fragment is no longer attached.
            String ids = (String) ListJoiner.first(ListJoiner.join((selectableListAdapter == null ? null : selectableListAdapter).selectedIds));
            ListType listType = ListType.CreateGroupChat;
            ChatEntry entryType = ChatEntry.CreateChatGroup;
            // label is advanced before the call, so a suspended showRoom resumes into the i == 1
            // branch instead of launching again.
            this.label = 1;
            // COROUTINE_SUSPENDED means showRoom will resume this continuation later, so returning
            // it hands control back to the caller.
            if (LiveRoomLauncher.showRoom(requireContext, ids, entryType, listType, AfterCallAction.FullScreen, null, this) == obj2) {
                return obj2;
            }
        } else if (i != 1) {
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        } else {
            // Rethrows a failure delivered on resumption, so the activity is not finished when
            // showRoom failed.
            ResultKt.throwOnFailure(obj);
        }
        // Reached directly when showRoom completed without suspending, or after resuming. A null
        // activity just skips finishing.
        Activity activity = this.this$0.getActivity();
        if (activity != null) {
            activity.finish();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
