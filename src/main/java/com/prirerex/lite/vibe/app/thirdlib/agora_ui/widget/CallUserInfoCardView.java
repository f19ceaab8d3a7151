/*
 * A card shows a call participant's avatar, name, age and address, plus an answer status line. The
 * constructor inflates the layout into this view and caches its children. bindUser then fills them
 * in. It takes the name and avatar from the shared CallState transfer or call user when
 * displayName matches one of them, and otherwise falls back to the UserInfo profile or displayName
 * itself. Each child view is null-checked before use.
 */
package com.prirerex.lite.vibe.app.thirdlib.agora_ui.widget;

import app.call.ui.UserViewBinder;

import app.call3.CallState;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;

import app.res.ResourceDrawables;

public final class CallUserInfoCardView extends ConstraintLayoutWrapper {

    public final TextView addressView;

    public final TextView ageView;

    public final ImageView avatarView;

    public final TextView nameView;

    public final TextView statusContainer;

    public final TextView statusView;

    public CallUserInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.sfh, this);
        setBackgroundResource(R.drawable.bme);
        avatarView = (ImageView) findViewById(R.id.ivAvatar);
        nameView = (TextView) findViewById(R.id.tvName);
        ageView = (TextView) findViewById(R.id.hbc);
        addressView = (TextView) findViewById(R.id.hp1);
        statusView = (TextView) findViewById(R.id.hjl);
        statusContainer = (TextView) findViewById(R.id.hj9);
    }

    public final void bindUser(String displayName, boolean isAnswer, UserInfo userInfo) {
        TextView textView = statusContainer;
        if (textView != null) {
            // The status container shows only for an answered call and is otherwise removed from
            // the layout.
            textView.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
        }
        TextView textView2 = statusView;
        if (textView2 != null) {
            // Picks one of two string resources depending on isAnswer.
            textView2.setText(isAnswer ? R.string.qc2 : R.string.ly0);
        }
        // A null userInfo counts as not official, so an address can still be considered later.
        boolean isOfficialUser = userInfo != null ? userInfo.isOfficialUser() : false;
        String nickName = StringDecoder.decode("");
        String avatarUrl = StringDecoder.decode("");
        // Prefer the transfer agent or the current call peer over the user's own profile
        if (CallState.isTransferTarget(displayName)) {
            // A missing transfer or agent name leaves the decoded default, so nickName is never
            // null when the branch ends; the avatar URL is handled the same way.
            Transfer transfer = CallState.transfer;
            if (transfer != null) {
                String string = transfer.getAgentName();
                nickName = string;
            } else {
                nickName = null;
            }
            if (nickName == null) {
                nickName = StringDecoder.decode("");
            }
            Transfer transfer2 = CallState.transfer;
            if (transfer2 != null) {
                String string = transfer2.getAgentAvatar();
                avatarUrl = string;
            } else {
                avatarUrl = null;
            }
            if (avatarUrl == null) {
                avatarUrl = StringDecoder.decode("");
            }
        } else if (CallState.isCallPeer(displayName)) {
            // The same fallback as the transfer branch, but it reads the current call user's
            // nickname and avatar URL.
            CallUser callUser = CallState.callUser;
            if (callUser != null) {
                String string = callUser.getNickname();
                nickName = string;
            } else {
                nickName = null;
            }
            if (nickName == null) {
                nickName = StringDecoder.decode("");
            }
            CallUser callUser2 = CallState.callUser;
            if (callUser2 != null) {
                String string = callUser2.getAvatarUrl();
                avatarUrl = string;
            } else {
                avatarUrl = null;
            }
            if (avatarUrl == null) {
                avatarUrl = StringDecoder.decode("");
            }
        }
        // A zero-length nickname falls back to the profile display name, or to displayName when
        // the profile or its name is null. For example, a null userInfo shows displayName.
        if (nickName.length() == 0) {
            if (userInfo != null) {
                String displayName2 = userInfo.getDisplayName();
                displayName = displayName2 != null ? displayName2 : displayName;
            }
            nickName = displayName;
        }
        TextView textView3 = nameView;
        if (textView3 != null) {
            textView3.setText(nickName);
        }
        // Passes both the profile and the chosen avatar URL; whichever the binder uses is decided
        // there.
        UserViewBinder.bindAvatar(avatarView, userInfo, avatarUrl);
        Resources resources = getResources();
        // A male profile selects one icon and background pair; a null profile gets the other pair.
        int iconRes = (userInfo != null && userInfo.isMale()) ? R.mipmap.lpa : R.mipmap.lir;
        ThreadLocal<TypedValue> typedValues = ResourceDrawables.tempTypedValue;
        // Loads the icon without a theme and places it at the start of the age label.
        Drawable iconDrawable = ResourceDrawables.Loader.getDrawable(resources, iconRes, null);
        int bg = (userInfo != null && userInfo.isMale()) ? R.drawable.bgb : R.drawable.bxf;
        TextView textView4 = ageView;
        if (textView4 != null) {
            textView4.setCompoundDrawablesRelativeWithIntrinsicBounds(iconDrawable, null, null, null);
        }
        if (textView4 != null) {
            textView4.setBackgroundResource(bg);
        }
        if (textView4 != null) {
            // Shows the age as decimal text when userInfo is present, and the decoded default text
            // when it is null.
            textView4.setText((userInfo != null ? java.lang.Integer.valueOf(userInfo.getAge()) : null) != null ? Integer.valueOf(userInfo.getAge()).toString() : StringDecoder.decode("0"));
        }
        String address = null;
        if (userInfo != null) {
            address = userInfo.getAddressNew();
        }
        TextView textView5 = addressView;
        // The address is shown only for non-official users with a non-empty address; in every
        // other case the view is hidden.
        if (!isOfficialUser && address != null && address.length() != 0) {
            if (textView5 != null) {
                textView5.setText(address);
            }
            if (textView5 != null) {
                textView5.setVisibility(View.VISIBLE);
            }
        } else if (textView5 != null) {
            textView5.setVisibility(View.GONE);
        }
    }
}
