/*
 * Continuation for LiveRoomChatFragment.showSlidePanel. It keeps the resume result plus a float
 * and two views across suspension, then re-enters showSlidePanel with itself so that the call
 * resumes.
 */
package app.live.room5;

import android.view.View;

public final class ResumeSuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public float downX;
    public View firstView;
    public View secondView;
    /**
     * The lower bits are left to showSlidePanel; invokeSuspend sets the top bit when it resumes.
     */
    public int stateBits;
    public final LiveRoomChatFragment owner;

    public ResumeSuspendState(LiveRoomChatFragment owner, kotlin.coroutines.Continuation<? super ResumeSuspendState> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspend function.
        this.stateBits |= 0x80000000;
        return this.owner.showSlidePanel(this);
    }
}
