/*
 * Adapts follow-tab entries into a list in which each entry's type number chooses both the view
 * type and the row layout. Types 0 and 2 render a user row with avatar, name and status. Type 0
 * may also show an intimacy badge, while type 2 shows country and level icons instead. Type 4 only
 * sets a fixed header text, and other types bind nothing here.
 */
package app.ui.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core4.AppResources;
import app.core4.LevelIcons;
import app.image4.ImageLoaderKt;
import app.ui14.ItemListAdapter;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.widget.UserStatusView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

public final class FollowListAdapter extends ItemListAdapter<FollowItemInfo> {
    /**
     * Placeholder image passed to the avatar loader for every user row.
     */
    public final int defaultAvatarRes = R.mipmap.skp;

    public FollowListAdapter() {
        super(null);
    }

    @Override
    public final int getItemViewType(int i) {
        FollowItemInfo item = getItem(i);
        // A position with no item maps to type 0, the user-row type.
        return item != null ? item.getType() : 0;
    }

    @Override
    public final int getLayoutId(int i) {
        // Types 0 and 2 share the user-row layout with every unlisted value; only 1, 4 and 5 get
        // layouts of their own.
        if (i == 0) {
            return R.layout.sbf;
        }
        if (i == 1) {
            return R.layout.saw;
        }
        if (i == 2) {
            return R.layout.sbf;
        }
        if (i == 4) {
            return R.layout.s7w;
        }
        if (i != 5) {
            return R.layout.sbf;
        }
        return R.layout.sba;
    }

    @Override
    public final void bindView(View view, int i, Object o) {
        FollowItemInfo followItemInfo = (FollowItemInfo) o;
        int type = followItemInfo.getType();
        if (type == 0 || type == 2) {
            UserInfo userInfo = followItemInfo.getUserInfo();
            // A user-type entry without user info is left unbound, so its views keep whatever they
            // showed before.
            if (userInfo != null) {
                ImageView avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
                TextView nameView = (TextView) view.findViewById(R.id.tvName);
                ImageView intimacyView = (ImageView) view.findViewById(R.id.o8j);
                ImageView countryView = (ImageView) view.findViewById(R.id.o1z);
                ImageView levelView = (ImageView) view.findViewById(R.id.o8q);
                UserStatusView userStatusView = (UserStatusView) view.findViewById(R.id.hy4);
                ImageLoaderKt.loadImageSized(avatarView, userInfo.getAvatarUrl(), 12.0f, this.defaultAvatarRes);
                nameView.setText(userInfo.getNickName());
                IntimacyRelationInfo intimacyRelationInfo = userInfo.getIntimacyRelationInfo();
                // The intimacy icon is loaded for both user types, but it is shown below only for
                // type 0 with a non-empty icon URL.
                ImageLoaderKt.loadImage(intimacyView, intimacyRelationInfo != null ? intimacyRelationInfo.getWhiteIcon() : null, null);
                boolean showLevel = true;
                boolean showIntimacy = false;
                if (followItemInfo.getType() == 0) {
                    IntimacyRelationInfo intimacyRelationInfo2 = userInfo.getIntimacyRelationInfo();
                    String whiteIcon = intimacyRelationInfo2 != null ? intimacyRelationInfo2.getWhiteIcon() : null;
                    if (whiteIcon != null && whiteIcon.length() != 0) {
                        showIntimacy = true;
                    }
                }
                ImageLoaderKt.setVisible(intimacyView, showIntimacy);
                ImageLoaderKt.loadImage(countryView, userInfo.getCountryIcon(), null);
                // Country and level icons appear only for type 2, so a row never shows the
                // intimacy badge and the level icon together.
                ImageLoaderKt.setVisible(countryView, followItemInfo.getType() == 2);
                LevelIcons.loadLevelIcon(userInfo.getLevelV2(), levelView, userInfo.isAnchor());
                if (followItemInfo.getType() != 2) {
                    showLevel = false;
                }
                ImageLoaderKt.setVisible(levelView, showLevel);
                // The status view is updated on every user row, whatever its type.
                userStatusView.setData(userInfo.getUserStatus());
            }
        } else if (type == 4) {
            ((TextView) view.findViewById(R.id.h9p)).setText(AppResources.getString(R.string.j3o));
        }
    }
}
