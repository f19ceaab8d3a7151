/*
 * Coroutine body that copies balance figures from a UserInfo into an AnchorMoneyCmd and posts that
 * command on the EventBus. SpecieSyncCoroutine runs it on the main dispatcher once a user refresh
 * returns a non-null UserInfo. create builds a fresh instance with the same UserInfo, and invoke
 * chains create with invokeSuspend, which finishes in one step without suspending.
 */
package app.call.message2;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import app.event2.EventBus;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd;

public final class AnchorMoneyReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read once in invokeSuspend; it must be non-null because its getters are called directly.
     */
    public final UserInfo userInfo;

    public AnchorMoneyReporter(UserInfo userInfo, Continuation<? super AnchorMoneyReporter> continuation) {
        super(2, (Continuation) continuation);
        this.userInfo = userInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorMoneyReporter(this.userInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value, so throwOnFailure sees no failure
        // on this path.
        return ((AnchorMoneyReporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EventBus eventBus = EventBus.INSTANCE;
        UserInfo info = this.userInfo;
        String todaySpecie;
        String cash;
        // Only today's specie and cash fall back to a decoded default when null; total specie and
        // silver beans are passed on as returned.
        AnchorMoneyCmd anchorMoneyCmd = new AnchorMoneyCmd(info.getTotalSpecie(),
                (todaySpecie = info.getTodaySpecie()) == null ? StringDecoder.decode("0") : todaySpecie,
                (cash = info.getCash()) == null ? StringDecoder.decode("0") : cash, info.getSilverBeans());
        EventBus.post(anchorMoneyCmd);
        return Unit.INSTANCE;
    }
}
