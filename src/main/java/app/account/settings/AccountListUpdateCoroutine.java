/*
 * Runs once as a coroutine body that gives the account list held by a SwitchAccountInfo to the
 * adapter of an AccountSwitchActivity. It never suspends, so the first call to invokeSuspend does
 * all the work and returns Unit.
 */
package app.account.settings;

import app.contacts.list.AccountItemBinder;

import app.adapter.ContentAdapterBase;

import com.prirerex.lite.vibe.app.lib_commons.model.SwitchAccountInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class AccountListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwitchAccountInfo accountInfo;
    public final AccountSwitchActivity activity;

    public AccountListUpdateCoroutine(AccountSwitchActivity accountSwitchActivity, SwitchAccountInfo switchAccountInfo, Continuation<? super AccountListUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = accountSwitchActivity;
        this.accountInfo = switchAccountInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same activity and account info, so no
        // state is shared between runs.
        return (Continuation<Unit>) (Continuation) new AccountListUpdateCoroutine(this.activity, this.accountInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never used; the new instance runs at once with Unit as
        // its resume value.
        return ((AccountListUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        ContentAdapterBase adapter = (AccountItemBinder) this.activity.getAdapter();
        SwitchAccountInfo accountInfo = this.accountInfo;
        // A null accountInfo passes null to setNewData rather than an empty list.
        adapter.setNewData(accountInfo != null ? accountInfo.getList() : null);
        return Unit.INSTANCE;
    }
}
