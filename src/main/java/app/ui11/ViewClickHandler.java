/*
 * Maps a click to one of three actions selected by the integer kind. Kind 0 sends a back press to
 * the language screen. Kind 1 reads the viewed user's uid on the call user info screen, logs an
 * analytics event and places a call-back call, then stops the call sound. Every other kind
 * advances the title on the topic fragment's view model.
 */
package app.ui11;

import app.account.settings.LanguageActivity;
import app.call.ui2.CallUserInfoActivity;
import app.dispatch2.ActivityHost;
import app.analytics4.EventBuilder;
import log.api.Analytics;
import app.user3.UserManager;
import app.call4.CallFlowKt;
import app.settings4.CallScene;
import app.livecall.CallFinishCallback;
import app.banner3.TitleRotatorViewModel;
import privateroom.ui.PrivateRoomTopicFragment;
import StringDecoder.StringDecoder;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target must match the type that the kind casts to in onClick, or the click throws a
     * ClassCastException.
     */
    public ViewClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityHost languageActivity = (LanguageActivity) this.target;
                int moreAccountConfig = LanguageActivity.DEFAULT_FLAG;
                languageActivity.onBackPressed();
                return;
            case 1:
                CallUserInfoActivity callUserInfoActivity = (CallUserInfoActivity) this.target;
                UserProperties userProperties = callUserInfoActivity.userInfo;
                if (userProperties == null) {
                    userProperties = null;
                }
                String uid = userProperties == null ? null : userProperties.getUid();
                // A null or empty uid skips both the event and the call.
                if (uid != null && uid.length() != 0) {
                    EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("ck_lakdcilgc_ilaaolbc_"));
                    eventBuilder.putParam(StringDecoder.decode("udi"), UserManager.getUid());
                    eventBuilder.putParam(StringDecoder.decode("tdagUtrie"), uid);
                    // The event records the current user's uid, the viewed uid and the activity's
                    // scene code.
                    eventBuilder.putParam(StringDecoder.decode("frmo"), callUserInfoActivity.scene.getSceneCode());
                    Analytics.Companion.report(eventBuilder, false, 3);
                    // The call passes the activity's scene together with CallScene.CallBack, and a
                    // CallFinishCallback built around the same activity.
                    CallFlowKt.placeCallWithDefaults(callUserInfoActivity, uid, callUserInfoActivity.scene, CallScene.CallBack, new CallFinishCallback(callUserInfoActivity), null, 1928);
                }
                // The sound stops whether or not a call was placed.
                AVChatSoundPlayer.instance().stop();
                return;
            default:
                TitleRotatorViewModel titleRotatorViewModel = ((PrivateRoomTopicFragment) this.target).getViewModel();
                // A null view model leaves the title unchanged.
                if (titleRotatorViewModel != null) {
                    titleRotatorViewModel.advanceTitle();
                    return;
                }
                return;
        }
    }
}
