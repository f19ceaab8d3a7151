package app.match;

import kotlinx.coroutines.CoroutineScope;

import app.contacts.list.FetchRequest;

/**
 * Marks one adapter position as changed per run. It never suspends, so it has only its initial
 * state.
 */
public final class RefreshRandomItem extends JMr.mu implements J4B.Dz_2 {
    public final FetchRequest adapter;

    public RefreshRandomItem(FetchRequest fetchRequest, JNK.jf_2<? super RefreshRandomItem> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.adapter = fetchRequest;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object obj, JNK.jf_2<?> continuation) {
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new RefreshRandomItem(this.adapter, (JNK.jf_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshRandomItem) (Object) create((CoroutineScope) obj, (JNK.jf_2) obj2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        JBq.tg.h1(obj);
        FetchRequest fetchRequest = this.adapter;
        // PollRefreshJob launches this only after seeing a non-empty items list. The range is
        // built from getItemCount() at run time.
        J9i.mu itemRange = J9i.tg.aqZ(0, fetchRequest.getItemCount());
        fetchRequest.notifyItemChanged(J9i.tg.aeH(Kbn.e2.Default, itemRange));
        return JBq.FA.h1;
    }
}
