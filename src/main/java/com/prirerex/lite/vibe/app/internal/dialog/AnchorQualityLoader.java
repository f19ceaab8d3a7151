/*
 * Fetches the current user's anchor quality figures and, on success, publishes them both to a
 * shared static field and to the screen. invokeSuspend is a two-state machine keyed on label:
 * state 0 builds a UserService, reads the user id and issues the request, and state 1 is the
 * resumption with the response. A successful ApiResponse's data goes into
 * LoginActivity.anchorQualityInfo, which the tip click listeners check, and then
 * AnchorQualityBinder is launched on the main dispatcher to fill the views. Every failure along
 * the way ends the coroutine with Unit and no view change.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.AnchorQualityInfo;

import api.UserService;
import api.ApiResponse;
import login.LoginActivity;
import api.gson.ServiceFactory;
import app.user3.UserManager;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AnchorQualityLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point of the state machine: 0 before the request is made, 1 once it has been issued
     * and the coroutine may be resumed with its result.
     */
    public int label;
    public final View $view;

    public AnchorQualityLoader(View view, Continuation<? super AnchorQualityLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$view = view;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorQualityLoader(this.$view, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AnchorQualityLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // Marker that a suspending call returns when it will resume this coroutine later instead
        // of answering now.
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    UserService service = ServiceFactory.create(UserService.class, true, true);
                    UserManager.INSTANCE.getClass();
                    String str = UserManager.toUserId();
                    // Set before the call so that, if it suspends, the next invokeSuspend enters
                    // case 1 with the response as $result.
                    this.label = 1;
                    Object obj = service.getAnchorQualityReview(str, this);
                    // Suspended: hand the marker back and let the request resume this coroutine;
                    // otherwise the response arrived synchronously and falls through to handling
                    // below.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    $result = obj;
                } catch (Exception e) {
                    // Any failure while building the service, reading the user id or issuing the
                    // request ends the coroutine quietly, with the stored info and the views
                    // untouched.
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // Resumed after suspension; a failed result rethrows here and is swallowed the
                    // same way as a synchronous failure.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                // Only labels 0 and 1 are ever set, so any other value means invokeSuspend ran in
                // a state this machine never enters.
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        try {
            ApiResponse apiResponse = (ApiResponse) $result;
            // Only a successful response is used; an unsuccessful one leaves the previously stored
            // info and the views as they were.
            if (apiResponse.isSuccess()) {
                AnchorQualityInfo anchorQualityInfo = (AnchorQualityInfo) apiResponse.getData();
                // Stored in the shared static field the tip click listeners read; they show their
                // tips only once this is non-null.
                LoginActivity.anchorQualityInfo = anchorQualityInfo;
                GlobalScope globalScope = GlobalScope.INSTANCE;
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                // Bind the loaded values to the views on the main thread
                BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AnchorQualityBinder(this.$view, anchorQualityInfo, null));
            }
        } catch (Exception e2) {
        }
        // Errors while reading the response are swallowed too, so a bad cast or missing data also
        // ends the coroutine with Unit.
        return Unit.INSTANCE;
    }
}
