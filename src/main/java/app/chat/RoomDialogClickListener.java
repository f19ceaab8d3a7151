/*
 * Handles a tap on the animated button by asking LiveRoomService, found through ServiceLocator, to
 * enter the chat partner's room. The button is disabled on the tap and re-enabled 600 ms later.
 */
package app.chat;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.service.ServiceLocator;
import live.audit.LiveRoomService;

public final class RoomDialogClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment3 fragment;

    public RoomDialogClickListener(LottieAnimationView lottieAnimationView, ChatFragment3 chatFragment3) {
        this.view = lottieAnimationView;
        this.fragment = chatFragment3;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        UserInfo userInfo = this.fragment.getUserInfo();
        if (userInfo != null) {
            // requireActivity throws if the fragment is not attached. No room is entered when the
            // chat has no user info, but the button is still re-enabled.
            LiveRoomService.LiveRoomServiceDefaults.enterRoom((LiveRoomService) ServiceLocator.get(LiveRoomService.class), this.fragment.requireActivity(), userInfo, StringDecoder.StringDecoder.decode("fcimo__tamrh"), userInfo.getRoomType(), null, 0, null, null, null, 496);
        }
        this.view.postDelayed(new ReenableRoomDialogClickRunnable(this.view), 600L);
    }
}
