/*
 * Handles a tap on the chat's animated button by asking the user API whether the chat partner is
 * in a live room, then passing a successful answer to LiveRoomStatusHandler. The button is
 * disabled during the tap and re-enabled by ReenableFollowClickRunnable after 600 ms.
 */
package app.chat;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.api3.UserApi;
import app.calltask.SessionManager;
import chatstate.ChatViewModel;
import app.lifecycle6.FlowViewModel;
import app.media5.FlowUtils;
import app.dialog.internal.DialogPresenter;
import api.gson.ServiceFactory;
import kotlinx.coroutines.CoroutineStart;

public final class FollowClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment3 fragment;

    public FollowClickListener(LottieAnimationView lottieAnimationView, ChatFragment3 chatFragment3) {
        this.view = lottieAnimationView;
        this.fragment = chatFragment3;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        // The request is skipped while SessionManager reports any active session, or when the chat
        // has no user info. The button is still re-enabled in both cases.
        if (!SessionManager.SessionManagerHolder.getInstance().isAnyActive()) {
            ChatFragment3 fragment = this.fragment;
            UserProperties userInfo = fragment.getUserInfo();
            if (userInfo != null) {
                ChatViewModel chatViewModel = fragment.getChatViewModel();
                String uid = userInfo.getUid();

                FlowViewModel flowViewModel = FlowUtils.wrapFlowWithBuffer(ServiceFactory.getService(UserApi.class, true, true).getInLiveRoomStatus(uid));
                // The flow runs in the chat view model's scope, so it is cancelled when that model
                // is cleared.
                flowViewModel.loadOn(androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel), CoroutineStart.DEFAULT);
                LiveRoomStatusHandler liveRoomStatusHandler = new LiveRoomStatusHandler(fragment);
                flowViewModel.successEvents.observe(null, liveRoomStatusHandler);
                DialogPresenter.completeFlow(flowViewModel);
            }
        }
        this.view.postDelayed(new ReenableFollowClickRunnable(this.view), 600L);
    }
}
