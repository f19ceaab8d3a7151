/*
 * Frame for the suspend GuideType.refresh. label tracks the resume point, result holds the value
 * delivered on resumption, and L$0 to L$2 hold values kept across its suspensions.
 */
package app.call.message;

import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public GuideType L$1;
    public UserInfo L$2;
    public FollowInfo L$0;
    public int label;
    public final GuideType this$0;

    public RefreshContinuation(GuideType guideType, kotlin.coroutines.Continuation<? super RefreshContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = guideType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption before refresh is re-entered with null user and list
        // arguments and this frame.
        this.label |= Integer.MIN_VALUE;
        return GuideType.refresh(this.this$0, null, null, this);
    }
}
