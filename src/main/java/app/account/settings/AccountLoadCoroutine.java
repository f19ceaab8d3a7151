/*
 * Deletes the stored account of the current user, by uid, through the fragment's AccountDao, as a
 * coroutine. The label field picks the entry point: 0 starts the delete, and 1 is the resume after
 * the delete suspended. When the delete finishes without suspending, the coroutine completes in
 * the first call.
 */
package app.account.settings;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.dao.AccountDao;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import app.user3.UserManager;

public final class AccountLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the coroutine state: 0 on first entry, 1 after the call into deleteAccount.
     */
    public int label;
    public final AccountSettingsFragment fragment;

    public AccountLoadCoroutine(AccountSettingsFragment accountSettingsFragment, Continuation<? super AccountLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = accountSettingsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AccountLoadCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // This is the resume path, reached only after deleteAccount suspended. Nothing else is
            // left to do beyond checking the result.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            // Any label other than 0 or 1 is a state this coroutine never sets.
            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        ResultKt.throwOnFailure(obj);
        AccountDao accountDao = (AccountDao) this.fragment.getDaoLazy();
        String uid = UserManager.getUid();
        // The label must be set before the call: if deleteAccount suspends, the resume re-enters
        // invokeSuspend and has to land in the label 1 branch.
        this.label = 1;
        // When deleteAccount returns the COROUTINE_SUSPENDED marker, that marker is handed up so
        // the caller knows to wait for a resume.
        if (accountDao.deleteAccount(uid, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
