package app.user3;

import kotlinx.coroutines.CoroutineScope;

import userstore.UserStore;

/**
 * Đọc UserInfo theo uid từ UserStore; lỗi được gói vào Result.
 */
public final class FetchUserInfoSuspend extends JMr.mu implements J4B.Dz_2 {
    private Object L$0;
    public final String $userId;

    public FetchUserInfoSuspend(String str, JNK.jf_2<? super FetchUserInfoSuspend> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.$userId = str;
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object obj, JNK.jf_2<?> continuation) {
        FetchUserInfoSuspend fetchUserInfoSuspend = new FetchUserInfoSuspend(this.$userId, (JNK.jf_2) continuation);
        fetchUserInfoSuspend.L$0 = obj;
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) fetchUserInfoSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchUserInfoSuspend) (Object) create((CoroutineScope) obj, (JNK.jf_2) obj2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons fetchUserInfoCoroutineIntrinsics = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs in one pass with no suspension point, so no label is kept.
        JBq.tg.h1(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        String str = this.$userId;
        // Any Throwable from the lookup is caught and stored as wN_2.eu instead of propagating.
        // Success and failure both come back wrapped in wN_2.
        try {
            result = ((UserStore) UserRepository.userStore.getValue()).findUserByUid(str);
        } catch (Throwable th) {
            result = new JBq.wN_2.eu(th);
        }
        return new JBq.wN_2<>(result);
    }
}
