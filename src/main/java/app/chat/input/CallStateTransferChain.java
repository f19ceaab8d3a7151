package app.chat.input;

import StringDecoder.CoroutineLauncher;
import StringDecoder.StringDecoder;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.CallEventParams;
import app.analytics4.EventBuilder;
import app.core4.Logger;
import app.dispatch4.UiActionRunnable;
import app.media.send.MediaItemViewHolder;
import log.api.Analytics;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Input panel whose send, media and emoji buttons all send their clicks to this panel.
 * hideRunnable is one shared instance that buildHideTask returns.
 */
public final class CallStateTransferChain extends InputPanel {
    public AnimatorSet animatorSet;
    public final UiActionRunnable hideRunnable = new UiActionRunnable(this, 9);

    /** The view LockStateObserver hides while the lock is shown: the panel's voice area (R.id.huv). */
    public final View getLockView() {
        return getVoiceArea();
    }

    /** The view LockStateObserver pulses while the lock is shown: the unlock area (R.id.o1l, UnlockClickHandler). */
    public final View getAnimTarget() {
        return getTouchArea();
    }

    public CallStateTransferChain(View view2, LifecycleCoroutineScope lifecycleScope, Container container,
            kotlin.jvm.functions.Function0 primaryCallback, Function2 pairCallback, kotlin.jvm.functions.Function1 tripleCallback, kotlin.jvm.functions.Function0 secondaryCallback,
            EventSink eventSink, MediaItemViewHolder mediaItemViewHolder, MessageListPanelEx messageListPanel,
            StateFlow stateFlow) {
        super(view2, lifecycleScope, container, primaryCallback, pairCallback, tripleCallback, secondaryCallback,
                eventSink, mediaItemViewHolder, messageListPanel, stateFlow);

        View button;

        // Any button may be null, so a missing one is skipped instead of dereferenced.
        button = sendButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        button = mediaButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        button = emojiButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        // Observes stateFlow through a coroutine launched in lifecycleScope.
        CoroutineLauncher.launch(lifecycleScope, null, null, new PanelStateObserver(stateFlow, this, null), 3);
    }

    @Override
    public final void showMoreMenu() {
        // The analytics event is sent before the permission check, so it is logged even when
        // picking is refused.
        EventBuilder i9 = new EventBuilder(StringDecoder.decode("iyircso_et__dbnnxp"));
        String s2 = StringDecoder.decode("frmo");
        LinkedHashMap pendingParams2 = CallEventParams.params;
        String param = CallEventParams.getParam(StringDecoder.decode("uttrgeicnena_nashe_crt"));
        // A missing parameter is replaced so putParam never gets null.
        if (param == null) {
            param = StringDecoder.decode("");
        }
        i9.putParam(s2, param);
        Analytics.EventDispatcher.dispatch(i9, false, 3);

        AppContext action = AppContext.CLICK_PICTURE;
        tracker.onSend(action);
        // Returns before opening the picker when image sending is not allowed.
        if (!checkAllowed(app.calltask.AppContext.Image)) {
            return;
        }
        media.MediaPicker.open((androidx.fragment.app.FragmentActivity) container.activity, false, new app.viewmodel2.ImagePickCallback(new ImagePickHandler(container)));
    }

    @Override
    public final void onExtraAction() {
        hideEmoticonPanel();
        View it = inputEdit;
        if (it != null) {
            it.setVisibility(0);
        }
        View i = sendButton;
        if (i != null) {
            i.setVisibility(0);
        }
        // The keyboard hide waits 200 ms and runs only when sendAllowed is set.
        if (sendAllowed) {
            handler.postDelayed(hideKeyboardTask, 200L);
        }
    }

    @Override
    public final void bindUser(UserInfo callback, boolean z, ChatMode onlyOption) {
        // OnlyReceive hides all five input controls (GONE = 8). Any other option shows them
        // (VISIBLE = 0).
        if (onlyOption == ChatMode.OnlyReceive) {
            View i = attachButton;
            if (i != null) {
                i.setVisibility(8);
            }

            View view2 = sendButton;
            if (view2 != null) {
                view2.setVisibility(8);
            }

            View view4 = inputEdit;
            if (view4 != null) {
                view4.setVisibility(8);
            }

            View view6 = mediaButton;
            if (view6 != null) {
                view6.setVisibility(8);
            }

            View i2 = emojiButton;
            if (i2 != null) {
                i2.setVisibility(8);
            }
        } else {
            View i = attachButton;
            if (i != null) {
                i.setVisibility(0);
            }

            View view2 = sendButton;
            if (view2 != null) {
                view2.setVisibility(0);
            }

            View view4 = inputEdit;
            if (view4 != null) {
                view4.setVisibility(0);
            }

            View view6 = mediaButton;
            if (view6 != null) {
                view6.setVisibility(0);
            }

            View i2 = emojiButton;
            if (i2 != null) {
                i2.setVisibility(0);
            }
        }
    }

    @Override
    public final boolean shouldIntercept(boolean z) {
        View picker = emojiPicker;
        // Visibility is read before updatePanel, so the result is the state before this call.
        boolean scrollable = picker != null && picker.getVisibility() == 0;
        runPanelAction(z);
        return scrollable;
    }

    @Override
    public final Runnable buildHideTask() {
        // Returns the same instance on every call, so a posted copy can be removed by reference.
        return hideRunnable;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        Logger.ErrorLogger.d(StringDecoder.decode("LopiCPineIDtglatauelanhv"), StringDecoder.decode("oyel rtoaDncsl"));

        // Cancels any running animation so it does not go on after the panel is destroyed.
        AnimatorSet i = animatorSet;
        if (i != null) {
            i.cancel();
        }
    }

    @Override
    public final void onPause() {
        Logger.ErrorLogger.d(StringDecoder.decode("LopiCPineIDtglatauelanhv"), StringDecoder.decode("ocsaPu llena"));
    }

    @Override
    public final void onResume() {
        Logger.ErrorLogger.d(StringDecoder.decode("LopiCPineIDtglatauelanhv"), StringDecoder.decode("o snlaleemRcu"));
    }

    @Override
    public final void updateUser(UserInfo callback, boolean z, ChatMode onlyOption) {
        // Only refreshes the view model. The other arguments are not used.
        getSessionStore().refresh();
    }

    @Override
    public final void onUserChanged(UserInfo it) {
    }

    @Override
    public final void onPresenceChanged(boolean online, UserInfo userInfo) {
    }
}
