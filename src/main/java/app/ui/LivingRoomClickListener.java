/*
 * Handles taps on the live indicator of a user profile. It enters the user's live room through the
 * LiveRoomService from ServiceLocator, passing the user's own room type. The view is disabled
 * first and re-enabled 600 ms later.
 */
package app.ui;

import app.call.preview.UserProfileActivity;
import StringDecoder.StringDecoder;
import live.audit.LiveRoomService;
import app.service.ServiceLocator;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LivingRoomClickListener implements View.OnClickListener {

    public final View view;
    public final UserProfileActivity host;
    public final UserProfileActivity activity;

    public LivingRoomClickListener(LottieAnimationView view, UserProfileActivity host, UserProfileActivity activity) {
        this.view = view;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        UserInfo userInfo = host.userInfo;
        // The room is entered only when a profile is loaded and the user is live; otherwise the
        // tap only runs the delayed re-enable.
        if (userInfo != null && userInfo.isLivingStatus()) {
            LiveRoomService.Defaults.enterRoom((LiveRoomService) ServiceLocator.get(LiveRoomService.class), activity,
                    userInfo, StringDecoder.decode("frmf_suenori_o"), userInfo.getRoomType(), null, 0, null, null,
                    null, 496);
        }
        view.postDelayed(new LivingRoomClickReenabler(view), 600L);
    }
}
