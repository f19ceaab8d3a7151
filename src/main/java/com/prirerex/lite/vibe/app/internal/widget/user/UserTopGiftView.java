/*
 * Shows the top-ranked entry for a user: a title and background chosen by whether the user is an
 * anchor, plus the ranked user's nickname and avatar. setData is the only entry point after
 * construction, and it fills every shown field from UserInfo.getUserRankInfo.
 */
package com.prirerex.lite.vibe.app.internal.widget.user;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserRankItem;

import app.core4.AppResources;
import app.core4.CodeMatcher;

import app.image5.ImageLoader;

public final class UserTopGiftView extends ConstraintLayoutWrapper {
    public final ImageView avatarView;
    public final ConstraintLayout backgroundLayout;
    public final TextView nicknameView;
    public final TextView titleView;

    public UserTopGiftView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflaterProvider.from(context).inflate(R.layout.sgo, this, true);
        this.titleView = (TextView) findViewById(R.id.h02);
        this.backgroundLayout = (ConstraintLayout) findViewById(R.id.oyz);
        this.nicknameView = (TextView) findViewById(R.id.hwu);
        this.avatarView = (ImageView) findViewById(R.id.h7g);
        ImageView imageView = (ImageView) findViewById(R.id.dbe);
    }

    /**
     * With no rank info, or when canUseHardware returns true, the view becomes INVISIBLE rather
     * than GONE, so it keeps its layout space. The child views keep whatever an earlier call put
     * in them.
     */
    public final void setData(UserInfo userInfo) {
        boolean z;
        UserRankItem userRankInfo = userInfo.getUserRankInfo();
        if (userRankInfo == null) {
            z = true;
        } else {
            z = false;
        }
        if (z || CodeMatcher.canUseHardware()) {
            setVisibility(View.INVISIBLE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (userInfo.isAnchor()) {
            TextView textView = this.titleView;
            textView.setText(AppResources.getString(R.string.jrn));
            ConstraintLayout constraintLayout = this.backgroundLayout;
            constraintLayout.setBackgroundResource(R.mipmap.lr_);
        } else {
            TextView textView2 = this.titleView;
            textView2.setText(AppResources.getString(R.string.jrg));
            ConstraintLayout constraintLayout2 = this.backgroundLayout;
            constraintLayout2.setBackgroundResource(R.mipmap.lr4);
        }
        // Nickname and avatar come from the rank item, not from userInfo itself.
        TextView textView3 = this.nicknameView;
        textView3.setText(userRankInfo.getNickname());
        Lazy lazyValue = ImageLoader.lazyProvider;
        Context context = this.avatarView.getContext();
        ImageView imageView = this.avatarView;
        // R.mipmap.st_ is the placeholder; the remaining arguments are passed through as given.
        ImageLoader.loadWithPlaceholder(context, imageView, userRankInfo.getAvatarUrl(), 0.0f, R.mipmap.st_, 0, false, false, 232);
    }
}
