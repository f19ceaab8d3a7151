/*
 * Handles the follow button on a user profile screen. host supplies the profile state and activity
 * serves as the Context. When the target uid matches UserManager.instance, the button opens avatar
 * editing. For any other user with a loaded uid, it may log a prompt event and then shows a dialog
 * built from the current follow status. Every branch disables the view first, and the view is
 * re-enabled 600 ms later.
 */
package app.ui;

import app.account.settings.AvatarEditActivity;
import app.analytics4.EventBuilder;
import app.call.preview.UserProfileActivity;
import StringDecoder.StringDecoder;
import app.dispatch2.ImageCaptureUtils;
import kotlin.jvm.internal.Intrinsics;
import app.settings4.AppFlags;
import app.svga.CommonUtils;
import app.ui.dialog.DialogHelper;
import app.user3.UserManager;
import log.api.Analytics;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class FollowButtonClickListener implements View.OnClickListener {

    public final View view;
    public final UserProfileActivity host;
    public final UserProfileActivity activity;

    public FollowButtonClickListener(ImageView view, UserProfileActivity host, UserProfileActivity activity) {
        this.view = view;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        UserProfileActivity host = this.host;
        String targetUid = host.targetUid;
        // Intrinsics.areEqual does a null-safe equals, so a null target uid never throws here.
        boolean isSelf = Intrinsics.areEqual(UserManager.instance, targetUid);
        UserProfileActivity activity = this.activity;
        if (isSelf) {
            int defaultFlag = AvatarEditActivity.BASE_FLAG;
            activity.startActivity(new Intent(activity, AvatarEditActivity.class));
        } else {
            UserProperties properties = host.userInfo;
            // With no profile loaded, or no uid, the tap does nothing apart from the delayed
            // re-enable.
            if (properties != null && properties.getUid() != null) {
                UserInfo anchorInfo;
                UserProperties robotInfo;
                boolean showPrompt;
                // The prompt is shown only when the followPromptEnabled flag is on and the user is
                // neither an anonymous anchor nor a robot. Each check reads host.userInfo again
                // and stops at the first null.
                if (AppFlags.followPromptEnabled.getValue().booleanValue() && (anchorInfo = host.userInfo) != null
                        && !anchorInfo.isAnonymousAnchor()
                        && (robotInfo = host.userInfo) != null && !robotInfo.isRobotUser()) {
                    showPrompt = true;
                } else {
                    showPrompt = false;
                }
                // The analytics event is logged only when the prompt is shown, so its count
                // matches the number of prompt displays.
                if (showPrompt) {
                    EventBuilder event = new EventBuilder(StringDecoder.decode("ae_ntmitaoc"));
                    event.putParam(ImageCaptureUtils.putAndGetLocalized("dh_gswlaooi", event,
                            StringDecoder.decode("soinbcaut_"), "seu_ecbns"), StringDecoder.decode("uesrohem_"));
                    Analytics.Tracker.log(event, false, 3);
                }
                DialogActionHandler callback = new DialogActionHandler(host, activity);
                UserInfo followInfo = host.userInfo;
                // When userInfo is null, a null follow status is passed to CommonUtils.isArrow.
                app.ui.dialog.ShareDialogs.show(activity, callback,
                        CommonUtils.isArrow(followInfo != null ? followInfo.getFollowStatus() : null), showPrompt, 16);
            }
        }
        // This runs on every branch, including the self and no-profile cases, so the button is
        // never left unclickable.
        view.postDelayed(new FollowClickReenabler(view), 600L);
    }
}
