/*
 * Refreshes the close button of a PrivateRoomInfoFragment from the follow status of its user. It
 * runs FollowStatusFetch on Dispatchers.IO through withContext. Then, in the calling context, it
 * logs the returned status and hides or shows the fragment's close icon according to
 * CommonUtils.isArrow of that status. It also posts a UserInfoHolder wrapping the result on the
 * EventBus. The UI steps run only once the fetch has completed, either straight away or after
 * resuming with label 1.
 */
package privateroom.ui;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.core4.Logger;

import app.util.log.LogHelper;

import app.svga.CommonUtils;

import app.dialog.internal.ViewUtils;

import app.event2.EventBus;

import app.model7.UserInfoHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class FollowStatusRefresh extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PrivateRoomInfoFragment fragment;

    public FollowStatusRefresh(PrivateRoomInfoFragment fragment, Continuation<? super FollowStatusRefresh> $composer) {
        super(2, (Continuation) $composer);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowStatusRefresh(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FollowStatusRefresh) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PrivateRoomInfoFragment fragment = this.fragment;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // This instance only acts as a template: withContext invokes it, which creates a fresh
            // copy bound to the continuation withContext supplies.
            FollowStatusFetch fetch = new FollowStatusFetch(fragment, null);
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), fetch, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // The fetch may yield null; the reads below guard against it, and the null is still
        // wrapped and posted.
        UserInfo it = (UserInfo) result;
        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("PoFrmgtevlaaotmtirnReeTi");
        LogHelper.appendAndSend(new StringBuilder().append(StringDecoder.decode("gwlulosIwFfe tootSoflalotn=")),
                it != null ? it.getFollowStatus() : null, logger, tag);
        // A null result passes a null status to isArrow; a true answer hides the close icon,
        // anything else shows it.
        if (CommonUtils.isArrow(it != null ? it.getFollowStatus() : null)) {
            ViewUtils.hide(fragment.getCloseIv());
        } else {
            ViewUtils.show(fragment.getCloseIv());
        }
        // Posted after every completed refresh, including one whose result is null.
        EventBus.post(new UserInfoHolder(it));
        return Unit.INSTANCE;
    }
}
