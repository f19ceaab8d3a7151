/*
 * Combines a list and three flags into one Boolean that says whether the lock is visible, and logs
 * the inputs at debug level each time. invoke unboxes the arguments into a fresh instance and runs
 * invokeSuspend directly, which never suspends.
 */
package app.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

import logging.ErrorLogger;
import util.log.LogUtils;

public final class LockVisibilityCheck extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean hidden;
    public List items;
    public boolean enabled;
    public boolean muted;

    public LockVisibilityCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.items;
        boolean z = this.enabled;
        boolean z2 = this.muted;
        boolean z3 = this.hidden;
        ErrorLogger.instance.d(StringDecoder.StringDecoder.decode("CmrtaFgtnahe"), LogUtils.appendFlags(",soeiVkill bc ", new StringBuilder().append(StringDecoder.StringDecoder.decode("qDmc  t,aiEgkytussiMpa")).append(list.isEmpty()).append(StringDecoder.StringDecoder.decode(",seM Vubikcgiq sil")).append(z), z2, ",i Viiysel asiSbH", z3));
        // The result is true only with a non-empty list, enabled true, muted false and hidden
        // false. For example, one item with enabled true, muted false and hidden false gives true,
        // while an empty list gives false whatever the flags are.
        return !list.isEmpty() && z && !z2 && !z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        List list = (List) obj;

        // Unboxing a null flag throws a NullPointerException.
        boolean booleanValue = (Boolean) obj2;

        boolean booleanValue2 = (Boolean) obj3;

        boolean booleanValue3 = (Boolean) obj4;

        Continuation continuation = (Continuation) obj5;

        // Arity 5 covers the four values plus the continuation.
        LockVisibilityCheck lockvisibilitycheck = new LockVisibilityCheck(5, continuation);
        lockvisibilitycheck.items = list;
        lockvisibilitycheck.enabled = booleanValue;
        lockvisibilitycheck.muted = booleanValue2;
        lockvisibilitycheck.hidden = booleanValue3;
        return lockvisibilitycheck.invokeSuspend(Unit.INSTANCE);
    }
}
