/*
 * Reads the owner's user id, parses it as a long and fetches the matching account through
 * RelationApi in IM fetch mode. The value inside the returned Result2 then replaces the value of
 * the owner's accountFlow. A null or non-numeric id ends the coroutine without touching the flow.
 * The coroutine is a two-state machine: state 0 starts the fetch, and if the fetch suspends, state
 * 1 resumes with its result.
 */
package app.chat.sayhi;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.core3.Result2;
import app.gift4.FetchMode;
import app.locator.store.RelationApi;
import app.locator.store.StoreServiceHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

import StringDecoder.StringDecoder;

public final class AccountFlowUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ChatViewModel owner;
    /**
     * Keeps the owner's accountFlow across the suspension, so that state 1 writes to the same flow
     * captured before the fetch.
     */
    public MutableStateFlow stateFlow;
    /**
     * 0 before the fetch and 1 once the fetch is under way; any other value throws.
     */
    public int state;

    public AccountFlowUpdater(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new AccountFlowUpdater(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AccountFlowUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableStateFlow mutableStateFlow;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                String userID = this.owner.getUserId();
                if (userID == null) {
                    return Unit.INSTANCE;
                }

                // A non-numeric id such as "abc" yields null and the coroutine ends; "42" yields
                // 42L.
                Long accountDetails = StringsKt.toLongOrNull(userID);
                if (accountDetails == null) {
                    return Unit.INSTANCE;
                }

                long accountId = accountDetails.longValue();
                RelationApi accountHelper = StoreServiceHolder.getService();
                FetchMode mode = FetchMode.IM;
                MutableStateFlow flow = this.owner.accountFlow;
                this.stateFlow = flow;
                // This is set before the call so that a resume after suspension enters case 1
                // instead of fetching again.
                this.state = 1;

                Object fetched = accountHelper.fetchById(accountId, mode, this);
                // If fetchById completed without suspending, its result is used at once and the
                // case 1 path is skipped.
                if (fetched == coroutineSingletons) {
                    return coroutineSingletons;
                } else {
                    mutableStateFlow = flow;
                    result = fetched;
                    break;
                }

            case 1:
                mutableStateFlow = this.stateFlow;
                ResultKt.throwOnFailure(result);
                break;

            // Reached only when state holds a value other than 0 or 1.
            default:
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }

        // The cast assumes the fetch yields a Result2; any other type throws ClassCastException
        // here.
        Result2 accountResult = (Result2) result;
        Object accountValue = accountResult.getValue();
        mutableStateFlow.setValue(accountValue);
        return Unit.INSTANCE;
    }
}
