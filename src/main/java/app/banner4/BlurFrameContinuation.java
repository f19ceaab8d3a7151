/*
 * Carries the suspended state of BlurFrameLayout.fetchCurSliceStatus: result holds the value
 * delivered on resume, state the resume label, and spilled a local kept across the suspension.
 * invokeSuspend stores the result, flags state and re-enters fetchCurSliceStatus with this same
 * object, so the call continues instead of starting over.
 */
package app.banner4;

import com.prirerex.lite.vibe.app.live.view.BlurFrameLayout;

public final class BlurFrameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BlurFrameLayout layout;
    public Object result;
    public int state;
    public Object spilled;
    public BlurFrameContinuation(BlurFrameLayout layout, kotlin.coroutines.Continuation<? super BlurFrameContinuation> cont) { super((kotlin.coroutines.Continuation) cont); this.layout = layout; }
    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // marks the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return layout.fetchCurSliceStatus(this);
    }
}
