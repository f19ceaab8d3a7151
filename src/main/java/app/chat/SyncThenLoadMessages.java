/*
 * Coroutine body that loads the chat message list only after login data sync has finished. It
 * first asks the sync observer; if sync is still pending, it suspends until the first value of the
 * login sync status flow accepted by the predicate, then resumes. Both paths end by calling
 * loadMessage on the panel held by chatViewModel. The label field keeps the resume point between
 * invokeSuspend calls.
 */
package app.chat;

import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.chat.session.LoginSyncStatusHolder;
import StringDecoder.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncThenLoadMessages extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 on first entry and 1 after suspending in first. Any
     * other value is rejected by the default branch.
     */
    public int label;
    public final ChatFragment3 chatViewModel;

    public SyncThenLoadMessages(ChatFragment3 chatViewModel, Continuation<? super SyncThenLoadMessages> continuation) {
        super(2, (Continuation) continuation);
        this.chatViewModel = chatViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance starting at label 0 that shares only chatViewModel.
        // The scope argument is not used.
        return (Continuation<Unit>) (Continuation) new SyncThenLoadMessages(this.chatViewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncThenLoadMessages syncThenLoadMessages = (SyncThenLoadMessages) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return syncThenLoadMessages.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // When sync has already completed, this goes straight to the load; the status flow is
                // awaited only while sync is still pending.
                if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
                    break;
                }
                // Wait until the login sync reports completion before loading messages
                Flow flow = FlowKt.onEach(LoginSyncStatusHolder.INSTANCE.getLoginSyncStatusFlow(), new SyncStatusLogger(2, null));
                SyncCompletedPredicate syncCompleted = new SyncCompletedPredicate(2, null);
                // Set before suspending so the resumed call enters case 1 instead of repeating the
                // sync check.
                this.label = 1;
                if (FlowKt.first(flow, syncCompleted, this) == coroutineSingletons) {
                    // Returning the suspension marker hands control back to the caller. If first
                    // completes without suspending, execution falls through to the load.
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume, so the load is skipped if waiting on the
                // flow failed.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        MessageListPanelEx iMMessageListAdapter = chatViewModel.messageListPanel;
        // With no panel set, nothing is loaded, but the coroutine still completes with Unit.
        if (iMMessageListAdapter != null) {
            iMMessageListAdapter.loadMessage();
        }
        return Unit.INSTANCE;
    }
}
