/*
 * Decides how to open a target user's room or chat page after a call, then opens it. launchRoom
 * fills in defaults from a bit mask and, only when the context is an ActivityHost, starts a
 * LaunchRoomInvoker in that context's lifecycle scope; that coroutine calls showRoom. showRoom
 * first checks on the IO dispatcher whether the target must be blocked, and if so shows a toast
 * and stops. Otherwise it chooses between the chat activity and the live dialog fragment by the
 * AfterCallAction mode and the kind of context. showRoomFragment opens the dialog using the
 * activity's view model.
 */
package app.anchor;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;
import app.core.CoroutineLauncher;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.CallEventParams;
import app.banner3.LiveRoomViewModel;
import app.calltask.ListType;
import app.chat.activity.ChatActivity;
import entry.ChatEntry;
import app.core4.AppResources;
import app.core4.ToastHelper;
import app.dispatch2.ActivityHost;
import app.dispatch2.AppUtils;
import app.live.room.LiveRoomActivity;
import chat.live.LiveDialogFragment;
import app.user3.UserRepository2;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class LiveRoomLauncher {
    public static final Object showRoom(Context context, String targetUid, ChatEntry type, ListType source, AfterCallAction mode, String extra, Continuation<? super Unit> completion) {
        // Holds showRoom's arguments and label across its one suspension point, the withContext
        // call. invokeSuspend stores the result, sets the top bit of label to mark a resume, and
        // re-enters showRoom with null arguments, which are then restored from these fields.
        final class ShowRoomContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public ListType source;
            public Object result;
            public int label;
            public Context context;
            public String targetUid;
            public ChatEntry type;
            public AfterCallAction mode;
            public String extra;

            @Override
            public final Object invokeSuspend(Object o) {
                result = o;
                label |= 0x80000000;
                return LiveRoomLauncher.showRoom(null, null, null, null, null, null, this);
            }

            public ShowRoomContinuation(Continuation completion) {
                super(completion);
            }
        }
        ShowRoomContinuation continuation;
        // Reuse the caller's continuation when this call is being resumed
        resume: {
            if ((Object) completion instanceof ShowRoomContinuation) {
                continuation = (ShowRoomContinuation) (Object) completion;
                int flags = continuation.label;
                // Only ShowRoomContinuation.invokeSuspend sets the top bit, so a
                // ShowRoomContinuation without it is treated as a new call and gets a fresh
                // wrapper. Subtracting Integer.MIN_VALUE clears that bit, e.g. 0x80000001 becomes
                // 1.
                if ((flags & 0x80000000) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break resume;
                }
            }
            continuation = new ShowRoomContinuation(completion);
        }
        Object result = continuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            // Resumed after withContext: the null arguments passed by invokeSuspend are replaced
            // by the values saved before suspending. result holds the Boolean from
            // CheckAnchorTask.
            extra = continuation.extra;
            mode = continuation.mode;
            source = continuation.source;
            type = continuation.type;
            targetUid = continuation.targetUid;
            context = continuation.context;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            String userId = targetUid;
            // Resolves to true when the current user may not open the target because it is an anchor
            final class CheckAnchorTask extends SuspendLambda implements Function2<Object, Object, Object> {
                public int label;

                public CheckAnchorTask(Continuation<? super CheckAnchorTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object o1, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new CheckAnchorTask((Continuation) completion);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    return ((CheckAnchorTask) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object o1) {
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    // Starts as true so that a fetched user who is an anchor keeps the result
                    // true; every other path sets it to false.
                    boolean isAnchor = true;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                        }
                        ResultKt.throwOnFailure(o1);
                    } else {
                        ResultKt.throwOnFailure(o1);
                        // Only a current user for whom AppUtils.isCurrentUserInterviewee returns
                        // true needs the repository lookup. Anyone else gets false without a
                        // fetch.
                        if (!AppUtils.isCurrentUserInterviewee()) {
                            isAnchor = false;
                            return isAnchor;
                        }
                        UserRepository2 repository = UserRepository2.INSTANCE;
                        this.label = 1;
                        o1 = repository.fetchUser(userId, this);
                        if (o1 == suspended) {
                            return suspended;
                        }
                    }
                    // A null user is treated the same as a non-anchor, so the launch is not
                    // blocked.
                    UserProperties user = (UserInfo) o1;
                    if (user == null || !user.isAnchor()) {
                        isAnchor = false;
                    }
                    return isAnchor;
                }
            }
            CheckAnchorTask task = new CheckAnchorTask(null);
            // The arguments are saved into the continuation before withContext. If it suspends,
            // showRoom is re-entered with nulls and reads them back from here.
            continuation.context = context;
            continuation.targetUid = targetUid;
            continuation.type = type;
            continuation.source = source;
            continuation.mode = mode;
            continuation.extra = extra;
            continuation.label = 1;
            result = kotlinx.coroutines.BuildersKt.withContext(ioDispatcher, task, continuation);
            if (result == suspended) {
                return suspended;
            }
        }
        // True means the target is blocked: a toast is shown and no page is opened.
        if ((Boolean) result) {
            ToastHelper.show(AppResources.getString(com.prirerex.lite.vibe.app.R.string.jlx));
            return Unit.INSTANCE;
        }
        // Auto opens the dialog fragment when already inside a LiveRoomActivity and the chat
        // activity otherwise. FullScreen always opens the chat activity. HalfScreenDialog opens
        // the dialog only from a LiveRoomActivity and does nothing elsewhere. Any other mode does
        // nothing.
        switch (mode) {
            case Auto:
                {
                    if (context instanceof LiveRoomActivity) {
                        showRoomFragment((LiveRoomActivity) context, targetUid);
                        break;
                    }
                    ChatActivity.ChatLauncher.INSTANCE.launch(context, targetUid, type, extra);
                    // The push parameter records the source list's enum name only on the
                    // chat-activity paths, not when the dialog is shown.
                    CallEventParams.putPushParams(StringDecoder.decode("uttrgeicnena_nashe_crt"), source.name());
                    break;
                }
            case FullScreen:
                {
                    ChatActivity.ChatLauncher.INSTANCE.launch(context, targetUid, type, extra);
                    CallEventParams.putPushParams(StringDecoder.decode("uttrgeicnena_nashe_crt"), source.name());
                    break;
                }
            case HalfScreenDialog:
                if (context instanceof LiveRoomActivity) {
                    showRoomFragment((LiveRoomActivity) context, targetUid);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public static final void showRoomFragment(LiveRoomActivity activity, String targetUid) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        LiveRoomViewModel viewModel = activity.getRoomViewModel();
        // A rank count that has no value yet is passed to the dialog as -1.
        Number rankCount = (Integer) viewModel.rankCount.getValue();
        LiveDialogFragment.Launcher.newInstance(supportFragmentManager, (rankCount == null ? Integer.valueOf(-1) : rankCount).intValue(), targetUid);
    }

    /**
     * defaults is a bit mask of arguments to replace: bit 4 forces ChatEntry.ChatList, bit 0x10
     * forces FullScreen, and bit 0x20 sets extra to null. For example, defaults 0x14 launches with
     * ChatList and FullScreen but keeps the given extra.
     */
    public static void launchRoom(Context context, String targetUid, ChatEntry type, ListType source, AfterCallAction mode, String extra, int defaults) {
        ChatEntry pageType = (defaults & 4) != 0 ? ChatEntry.ChatList : type;
        AfterCallAction action = (defaults & 0x10) != 0 ? AfterCallAction.FullScreen : mode;
        String extraValue = (defaults & 0x20) != 0 ? null : extra;
        // A context that is not an ActivityHost opens nothing. Otherwise the coroutine runs in the
        // context's lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        if (context instanceof ActivityHost) {
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), null, null, new LaunchRoomInvoker(context, targetUid, pageType, source, action, extraValue, null), 3);
        }
    }
}
