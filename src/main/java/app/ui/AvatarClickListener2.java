/*
 * Opens a one-item preview of the profile user's avatar when it is clicked. The avatar is disabled
 * first, a media entry is built from the best available avatar URL, and PreviewActivity is
 * launched from the host with the user's id and call flags. AvatarClickReset re-enables the avatar
 * after 600 ms.
 */
package app.ui;

import app.dispatch2.AppUtils;

import app.call.preview.PreviewActivity;
import app.call.preview.UserProfileActivity;

import StringDecoder.StringDecoder;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.ArrayList;

public final class AvatarClickListener2 implements View.OnClickListener {
    public final UserProfileActivity hostFragment;
    public final UserProfileActivity profileFragment;

    public final View avatarView;

    public AvatarClickListener2(AvatarImageView avatarView, UserProfileActivity profileFragment, UserProfileActivity hostFragment) {
        this.avatarView = avatarView;
        this.profileFragment = profileFragment;
        this.hostFragment = hostFragment;
    }

    @Override
    public final void onClick(View v) {
        // Disabling first stops a quick second tap from launching another preview within the 600
        // ms window.
        avatarView.setClickable(false);
        ArrayList<PreviewMediaData> mediaList = new ArrayList<>();
        UserProperties userInfo = profileFragment.userInfo;
        String avatarUrl;
        // The big URL is preferred. With no profile or no big URL, the regular URL is used, and a
        // missing profile leaves it null.
        if (userInfo == null || (avatarUrl = userInfo.getAvatarBigUrl()) == null) {
            UserProperties current = profileFragment.userInfo;
            avatarUrl = current != null ? current.getAvatarUrl() : null;
        }
        mediaList.add(new PreviewMediaData(
                StringDecoder.decode(""),
                StringDecoder.decode("picture"),
                StringDecoder.decode(""),
                avatarUrl,
                null,
                0,
                0,
                112,
                null
        ));
        // Without a profile, the uid and call flag are null. The relation flag is true only when
        // the current user is an interviewee and the profile reports a relation.
        PreviewActivity.PreviewLauncher.start(
                hostFragment,
                0,
                mediaList,
                false,
                profileFragment.userInfo != null ? profileFragment.userInfo.getUid() : null,
                profileFragment.userInfo != null ? profileFragment.userInfo.getCanExperienceCall() : null,
                AppUtils.isCurrentUserInterviewee() && profileFragment.userInfo != null ? profileFragment.userInfo.hasRelation() : false,
                null,
                264
        );

        avatarView.postDelayed(new AvatarClickReset(avatarView), 600L);
    }
}
