/*
 * Runs as a coroutine body that copies the canExperienceCall flag from a server response into two
 * places: the host activity's cached user properties, and the float video view's free card. create
 * builds a fresh instance tied to a new continuation, invoke runs create and then invokeSuspend,
 * and invokeSuspend does all the work without suspending.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import app.util7.FloatVideoController;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import api.ApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Main-thread step that copies fresh server data into the activity's cached user properties and,
 * while it shows, the float video's free card.
 */
public final class UserPropertiesUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserProfileActivity host;
    public final ApiResponse<UserInfo> response;

    public UserPropertiesUpdater(UserProfileActivity host, ApiResponse<UserInfo> response, Continuation<? super UserPropertiesUpdater> continuation) {
        // Arity 2 matches the two Function2 parameters, the scope and the continuation.
        super(2, (Continuation) continuation);
        this.host = host;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object continuation, Continuation<?> obj) {
        // The scope argument is ignored; only host and response carry over into the new instance.
        return (Continuation<Unit>) (Continuation) new UserPropertiesUpdater(this.host, this.response, (Continuation) obj);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserPropertiesUpdater) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resumption result before any state is touched.
        ResultKt.throwOnFailure(obj);
        UserProfileActivity userProfileActivity = this.host;
        UserProperties userProperties = userProfileActivity.userInfo;
        // With no cached properties the flag is dropped, not stored elsewhere.
        if (userProperties != null) {
            userProperties.setCanExperienceCall(((UserInfo) this.response.getData()).getCanExperienceCall());
        }
        FloatVideoController controller = userProfileActivity.getFloatVideoController();
        // Short-circuit order means isActive runs only on a non-null job.
        if (controller.job != null && controller.job.isActive() && controller.getFloatVideoView() != null) {
            controller.getFloatVideoView().setFreeCard(((UserInfo) this.response.getData()).getCanExperienceCall());
        }
        // Nothing suspends, so the coroutine completes in this single step.
        return Unit.INSTANCE;
    }
}
