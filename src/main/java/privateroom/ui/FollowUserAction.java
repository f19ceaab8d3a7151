/*
 * Follows a user from the private room info screen. The first run builds a LiveApiService through
 * ServiceFactory and calls stateOfFollow with the user id, a fixed source value, a fixed page
 * value and the room params' from field. Any exception is caught and kept as a Result.Failure,
 * whether it comes from building the service, from the call or from casting its result. The
 * outcome is logged. Only a non-null response whose isSuccess is true starts
 * FollowUserProfileUpdate on the main dispatcher, with followed set to true. Label 1 resumes after
 * the request and label 2 after that update.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import api.ApiResponse;

import app.core4.Logger;

import app.live.api.LiveApiService;

import api.gson.ServiceFactory;

import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class FollowUserAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private Object scope;
    public int label;
    public final String userId;
    public final PrivateRoomInfoFragment fragment;

    public FollowUserAction(String userId, PrivateRoomInfoFragment fragment, Continuation<? super FollowUserAction> $composer) {
        super(2, (Continuation) $composer);
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> $composer) {
        FollowUserAction continuation = new FollowUserAction(this.userId, this.fragment, (Continuation) $composer);
        continuation.scope = p1;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FollowUserAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PrivateRoomInfoFragment fragment = this.fragment;
        // Starts true and is cleared only when the response is missing or unsuccessful; since the
        // update below runs only while it stays true, FollowUserProfileUpdate always receives true
        // from here.
        boolean followed = true;
        Object response;
        request: {
            Throwable error;
            // Any failure of the request is turned into a Result.Failure, like runCatching
            failure: {
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        // Label 2: the profile update on the main dispatcher has finished; a
                        // failure from it is rethrown, not wrapped.
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    }
                    try {
                        // Label 1: a request that failed while suspended surfaces here and is
                        // caught into the failure path.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    String userId = this.userId;
                    try {
                        LiveApiService service = ServiceFactory.create(LiveApiService.class, true, true);
                        String source = StringDecoder.decode("liev");
                        BaseRoomParams params = fragment.roomParams;
                        // Null room params send a null from value.
                        String from = params != null ? params.getFrom() : null;
                        String page = StringDecoder.decode("prno_ermoe_tfown_avoallbir");
                        // Recorded before the call so that a suspended request resumes in the
                        // label 1 branch.
                        this.label = 1;
                        result = service.stateOfFollow(userId, source, from, page, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                }
                try {
                    // Reached both right after a call that did not suspend and after a label 1
                    // resume; a value of the wrong type fails the cast and also becomes a failure.
                    response = (ApiResponse) result;
                    break request;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Reached only through break failure; a success leaves by break request and skips
            // this.
            response = new Result.Failure(error);
        }
        // Turns both a failure and a null response into null, so the check below needs just one
        // null test.
        ApiResponse apiResponse = (ApiResponse) (response instanceof Result.Failure ? null : response);
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("PoFrmgtevlaaotmtirnReeTi");
        String prefix = StringDecoder.decode("follow ");
        String userId = this.userId;
        logger.d(tag, prefix + userId + StringDecoder.decode(",rstle=u") + apiResponse);
        // Example: a response with isSuccess false gives followed false, and the method ends after
        // logging without any UI update.
        if (apiResponse == null || !apiResponse.isSuccess()) {
            followed = false;
        }
        if (followed) {
            FollowUserProfileUpdate update = new FollowUserProfileUpdate(fragment, userId, followed, null);
            // Set before withContext so that the resume lands in the label 2 branch, which returns
            // without sending the request again.
            this.label = 2;
            if (BuildersKt.withContext(Dispatchers.getMain(), update, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
