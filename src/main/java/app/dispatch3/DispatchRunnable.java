/*
 * Deferred UI and tracking work, selected by kind. Kind 5 pauses a live room fragment, kind 6
 * opens a guide dialog, and any other kind records a trackable event. Kind 5 first decides whether
 * to leave the RTC channel. It then refreshes the anchor card through two coroutines, shows an
 * optional toast and posts the room info on the event bus. The default path checks consent on a
 * ProfileManager before applying and queuing the trackable.
 */
package app.dispatch3;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.calltask.AppConfig;
import app.calltask.SessionManager;
import app.chat.message.ContextHolder;
import app.core4.ClickUtils;
import app.core4.Logger;
import app.core4.ToastHelper;
import app.event2.EventBus;
import app.jobs3.Trackable;
import app.live.ctrl.ValueBox;
import app.live.room2.AnchorCardHolder;
import app.live.room2.AnchorFollowStateCoroutine;
import app.live.room2.AnchorInfoLoaderCoroutine;
import app.live.room2.FragmentVisibilitySync;
import app.live.room2.LiveRoomFragment;
import app.text.TextAppender;
import app.live.room2.PipLiveController;
import app.live.room2.PipHelper;
import app.live.rtc.RtcManager;
import app.message2.RequestSender;
import app.runtime.CoroutineLauncher;
import app.core.AppDispatchers;
import StringDecoder.StringDecoder;
import app.session3.SessionTracker;
import app.session3.SessionTracker;
import app.tracker.ProfileManager;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.EmptyAction;
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt;
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData;

/**
 * Runs one of several deferred actions chosen by kind. target and arg are cast to the types that
 * kind expects, so a mismatched pair fails with ClassCastException only when run is called.
 * The unposted kinds 0-4 and 7-9 are in DispatchRunnableInternals.
 */
public final class DispatchRunnable implements Runnable
{
    public final int kind;

    public final Object target;

    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg)
    {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run()
    {
        Object obj = target;
        Object param = arg;
        switch(kind) {
            case 5:
                LiveRoomFragment entity = (LiveRoomFragment) obj;
                String message = (String) param;
                // This fully qualified SessionTracker is a different type from the app.session3
                // SessionTracker cast in the default branch.
                app.live.listeners.SessionTracker.INSTANCE.setCurrentPauseMillis(System.currentTimeMillis());
                String tag = LiveRoomFragment.TAG;
                Logger.log(tag, StringDecoder.decode("eRitiLemovxo"));
                // Audio is cut only outside the calling page while live is not ready, and then
                // only if picture-in-picture cannot open, is not allowed, or floating has not
                // started; in that case the channel is left and remote audio muted.
                if (!AppConfig.currentInCallingPage()) {
                    if (!SessionManager.Holder.getInstance().isLiveReady()) {
                        if (!PipHelper.canOpenPip(entity.getActivity(), entity.getFloatingConfig())
                                || !entity.isFloatingAllowed()
                                || !PipLiveController.floatingStarted) {
                            RtcManager.INSTANCE.leaveChannel();
                            RtcManager.INSTANCE.muteAllRemoteAudioStreams(true);
                        }
                    } else {
                        Logger.log(tag, StringDecoder.decode("eRliaLleg otivmnioxc"));
                    }
                } else {
                    Logger.log(tag, StringDecoder.decode("eRliaLleg otivmnioxc"));
                }
                // The controller may be null; the card refresh is then skipped, but the toast and
                // event post still happen.
                AnchorCardHolder anchorCardHolder = entity.getController();
                if (anchorCardHolder != null)
                {
                    boolean z = entity.isRetry;
                    Logger.log(AnchorCardHolder.TAG, TextAppender.appendFlag("r omixotE", new StringBuilder(), z));
                    // Info loading runs in the activity's scope, and follow-state loading runs in
                    // the lifecycle owner's scope on the background dispatcher.
                    CoroutineLauncher.launch(ContextHolder.scopeOf(anchorCardHolder.getActivity()), null, null, new AnchorInfoLoaderCoroutine(anchorCardHolder, null), 3);
                    CoroutineLauncher.launch(ContextHolder.scopeOf(anchorCardHolder.lifecycleOwner), AppDispatchers.background, null, new AnchorFollowStateCoroutine(anchorCardHolder, null), 2);
                    // 0 is View.VISIBLE, so the card is shown before its request is sent.
                    anchorCardHolder.rootLayout.setVisibility(0);
                    // isRetry picks which of the two requests is sent.
                    if (z) {
                        RequestSender.send(StringDecoder.decode("eohwt_rnse"));
                    } else {
                        RequestSender.send(StringDecoder.decode("shwo"));
                    }
                    ImageView imageView = (ImageView) anchorCardHolder.view.findViewById(R.id.ohw);
                    if (imageView != null) {
                        ClickUtils.setDebouncedClick(imageView, new FragmentVisibilitySync(anchorCardHolder));
                    }
                }
                // Null or empty messages produce no toast.
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.show(message);
                }
                EventBus.post(new ValueBox(4109, entity.roomViewModel.roomInfo.getValue()));
                return;
            case 6:
                Activity activity = (Activity) obj;
                GuideData guideData = (GuideData) param;
                // The activity must be a FragmentActivity, or this cast throws.
                GuideDialogKt.createGuideDialog((FragmentActivity) activity, guideData, EmptyAction.INSTANCE);
                return;
           default:
                // Every kind other than 5 and 6 lands here, so target must be an app.session3
                // SessionTracker whose host is a ProfileManager.
                SessionTracker trackedCall = (SessionTracker) obj;
                Trackable trackable = (Trackable) param;
                ProfileManager profileManager = (ProfileManager) trackedCall.host;
                if (!profileManager.isConsentDeclined()) {
                    trackable.applyResult(trackedCall.sessionContext.context, trackedCall.eventSink);
                    // Consent is checked again after applyResult, so a decline recorded during it
                    // stops the trackable from being queued.
                    if (!profileManager.isConsentDeclined()) {
                        profileManager.getEventStore().enqueue(trackable);
                    }
                }
                return;
        }
    }
}
