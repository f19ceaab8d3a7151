/*
 * Applies a follow outcome on the main thread. When the request failed, it shows a toast and
 * clears the fragment's followRequested flag. When it succeeded, it fetches the anchor's UserInfo
 * through CallActions, normalizes its follow status, and passes it to fetchCallInfo. It then posts
 * a UserEntry event, shows a toast, records the pending state with FollowUpdateUtils, dismisses
 * the fragment and clears the flag. Label 1 marks the resume after fetchSerializable, and label 2
 * the resume after fetchCallInfo.
 */
package app.follow.afterCall;

import kotlin.Lazy;

import StringDecoder.StringDecoder;

import app.core4.ToastHelper;

import app.device.util.AppUtils;

import app.event2.EventBus;

import app.model.data.UserEntry;

import app.svga.CommonUtils;

import call.chatscreen.CallActions;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.service.ServiceLocator;

import report.FollowUpdateUtils;

public final class FollowStatusUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String anchorUid;
    /**
     * True when the follow request succeeded, as computed by the caller before this step is built.
     */
    public final boolean spendCall;
    public final AfterCallFollowFragment gameExp;
    /**
     * Keeps the fetched UserInfo across the label-2 suspension so it can be posted afterwards.
     */
    public UserInfo user;
    public int label;

    public FollowStatusUpdate(boolean z, String str, AfterCallFollowFragment afterCallFollowFragment, Continuation<? super FollowStatusUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.spendCall = z;
        this.anchorUid = str;
        this.gameExp = afterCallFollowFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.anchorUid;
        AfterCallFollowFragment fragment = this.gameExp;
        // Copies the three constructor values into a fresh instance; the scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new FollowStatusUpdate(this.spendCall, str, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FollowStatusUpdate) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AfterCallFollowFragment fragment = this.gameExp;
        String str = this.anchorUid;
        UserInfo userInfo;
        loaded: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // Reached only if resumed with a label other than 0, 1 or 2.
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    // Label 2: locals were lost at suspension, so the user comes back from the
                    // field.
                    userInfo = this.user;
                    ResultKt.throwOnFailure(obj);
                    break loaded;
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // Failure path: ends after the toast, without fetching, posting an event or
                // dismissing the fragment.
                if (!this.spendCall) {
                    Lazy toastHelper = ToastHelper.INSTANCE;
                    ToastHelper.show(com.prirerex.lite.vibe.app.R.string.jm7);
                    fragment.followRequested = false;
                    return Unit.INSTANCE;
                }
                CallActions actions = (CallActions) ServiceLocator.get(CallActions.class);
                this.label = 1;
                // Fetches the anchor's UserInfo by id. A suspended call resumes at label 1 and
                // reaches the cast below.
                obj = actions.fetchSerializable(str, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            userInfo = (UserInfo) obj;
            // A null user skips normalization and fetchCallInfo, but the event, toast and
            // dismissal still happen.
            if (userInfo != null) {
                userInfo.setFollowStatus(CommonUtils.normalizeArrow(userInfo.getFollowStatus()));
                CallActions actions2 = (CallActions) ServiceLocator.get(CallActions.class);
                // Stored before suspending because invokeSuspend re-enters at label 2 with no
                // locals.
                this.user = userInfo;
                this.label = 2;
                if (actions2.fetchCallInfo(userInfo, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
        }
        EventBus eventBus = EventBus.INSTANCE;
        // The event carries the anchor id, true, the user, and its follow status, or null when
        // there is no user.
        EventBus.post(new UserEntry(str, true, userInfo, userInfo != null ? userInfo.getFollowStatus() : null));
        Lazy toastHelper2 = ToastHelper.INSTANCE;
        ToastHelper.show(com.prirerex.lite.vibe.app.R.string.j3v);
        FollowUpdateUtils.updatePendingState(StringDecoder.decode("c_o_eldlpdppiu_une-ga"), AppUtils.getEnvTag(), StringDecoder.decode("aconrh"), StringDecoder.decode(""), StringDecoder.decode(""), this.anchorUid);
        // Dismissal happens only on the success path, and followRequested is cleared on both
        // exits.
        fragment.dismiss();
        fragment.followRequested = false;
        return Unit.INSTANCE;
    }
}
