/*
 * Applies one follow relation to the holder's followButton and followLabel, hiding or showing both
 * together. It runs without suspending. AnchorFollowStateCoroutine creates it with a null
 * continuation and runs it through withContext on the main dispatcher, which the view changes
 * need.
 */
package app.live.room2;

import app.relation.UserFollowRelationResponse;
import app.dialog.internal.ViewUtils;

/**
 * Shows or hides the follow controls of the anchor card for a follow relation.
 */
public final class FollowStateUiUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read once in invokeSuspend; create passes the same reference into each new instance.
     */
    public final UserFollowRelationResponse result;
    public final AnchorCardHolder holder;

    public FollowStateUiUpdateCoroutine(UserFollowRelationResponse userFollowRelationResponse, AnchorCardHolder anchorCardHolder, kotlin.coroutines.Continuation<? super FollowStateUiUpdateCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = userFollowRelationResponse;
        this.holder = anchorCardHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FollowStateUiUpdateCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FollowStateUiUpdateCoroutine(this.result, this.holder, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Relation ordinals 1 and 3 hide the follow controls
        switch (this.result.getFollow_relation().ordinal()) {
            case 1:
            case 3:
                ViewUtils.hide(this.holder.followButton);
                ViewUtils.hide(this.holder.followLabel);
                break;
            // Every other ordinal, including 0 and 2, shows both views.
            default:
                ViewUtils.show(this.holder.followButton);
                ViewUtils.show(this.holder.followLabel);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
