/*
 * Continuation frame for RecentUnreadManager.countP2pUnread, holding its label, an index and the
 * last result across suspensions.
 */
package app.recent;

public final class RecentLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public int index;
    public Object result;
    public final RecentUnreadManager manager;

    public RecentLoadContinuation(RecentUnreadManager recentUnreadManager, kotlin.coroutines.Continuation<? super RecentLoadContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.manager = recentUnreadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; countP2pUnread is called again with null for its other two
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return RecentUnreadManager.countP2pUnread(this.manager, null, null, this);
    }
}
