package app.live.gift2;

/**
 * Predicate passed to first(). It returns each ready value unchanged, so collection stops at the
 * first true.
 */
public final class RoomStatusCollector$ReadyPredicate extends JMr.mu implements J4B.Dz_2 {
    public boolean value;

    @Override
    public final JNK.jf_2<JBq.FA> create(Object o, JNK.jf_2<?> continuation) {
        RoomStatusCollector$ReadyPredicate predicate = new RoomStatusCollector$ReadyPredicate(2, continuation);
        // The emitted Boolean is stored here, and invokeSuspend simply returns it.
        predicate.value = (Boolean) o;
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) predicate;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean booleanValue = (Boolean) o;
        JNK.jf_2 continuation = (JNK.jf_2) o1;
        return ((RoomStatusCollector$ReadyPredicate) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(o);
        return value;
    }

    public RoomStatusCollector$ReadyPredicate(int arity, JNK.jf_2 continuation) {
        super(arity, continuation);
    }
}
