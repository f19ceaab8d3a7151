/*
 * Carries a chat host and a user-info response into one coroutine run that writes the response's
 * experience-call value to two places. Callers go through invoke, which runs create to bind a
 * continuation and then invokeSuspend, which returns without suspending.
 */
package app.user;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import api.ApiResponse;

import app.chat.activity.ChatActivity;

import app.util7.FloatVideoController;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

/**
 * Runs on the main dispatcher and copies the experience-call flag from a successful user-info
 * response into the host's user properties and, while it shows, the float video's free card.
 */
public final class ApplyExperienceCall extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity host;
    public final ApiResponse<UserInfo> response;

    /**
     * The arity 2 passed to super matches the two arguments invoke takes: scope and continuation.
     */
    public ApplyExperienceCall(ChatActivity chatActivity, ApiResponse<UserInfo> apiResponse, Continuation continuation2) {
        super(2, continuation2);
        host = chatActivity;
        response = apiResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets its own instance holding the same host and response.
        return new ApplyExperienceCall(host, response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyExperienceCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any state
        // changes.
        ResultKt.throwOnFailure(obj);
        UserProperties userProperties = host.userInfo;
        // When the host has no user properties, only the float video view can receive the flag.
        if (userProperties != null) {
            userProperties.setCanExperienceCall(((UserInfo) response.getData()).getCanExperienceCall());
        }
        FloatVideoController viewModelInstance = host.getViewModelInstance();
        // The free card is updated only while the controller is showing and a float view exists.
        if (viewModelInstance.getController().isShowing() && viewModelInstance.getFloatVideoView() != null) {
            viewModelInstance.getFloatVideoView().setFreeCard(((UserInfo) response.getData()).getCanExperienceCall());
        }
        return Unit.INSTANCE;
    }
}
