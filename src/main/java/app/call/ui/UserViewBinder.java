/*
 * Static helpers that fill call views with user data: avatars, names, age, address, status icon
 * and intimacy level. bindProfileView, and bindUserCard when the call is not direct, first look up
 * a name and avatar in the shared CallState. They use the transfer agent when the identifier is
 * the transfer target, or the call user when it is the call-user target. They then fall back to
 * the UserInfo fields and finally to the raw identifier. bindAvatar tries the official icon first,
 * then a Glide load of the given URL, then setAvatarByStatus. The direct Glide loads return early
 * once ActivityHelper reports the view's context destroyed.
 */
package app.call.ui;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;

import app.user3.UserManager;

import app.ui12.ActivityHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitmap.BlurTransformation;
import bitmap.ColorFilterTransformation;

import app.call3.CallState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView;
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser;
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer;
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

import app.image5.ImageLoader;

import app.core4.AppResources;

import app.util7.UiHelper;

/**
 * 用户视图绑定工具类
 * 提供用户相关视图的通用绑定方法。
 */
public final class UserViewBinder {

    /**
     * 绑定头像到 ImageView。
     *
     * @param view      目标 ImageView
     * @param userInfo  用户信息对象
     * @param defaultAvatar 头像 URL，为空时按用户状态设置头像
     */
    public static final void bindAvatar(
            ImageView view,
            UserInfo userInfo,
            String defaultAvatar
    ) {
        // A null view ends the call with nothing set. userInfo may be null, but defaultAvatar is
        // read with length() and so must be a non-null string.
        if (view == null) {
            return;
        }

        final android.content.Context context = view.getContext();

        // Official users always get the fixed official icon, even when a URL is given, because
        // this check runs before the URL branch.
        if (userInfo != null && userInfo.isOfficialUser()) {
            view.setImageResource(R.mipmap.swy);
        } else if (defaultAvatar.length() > 0) {
            // Glide rejects a destroyed activity context, so the load is dropped and the view
            // keeps whatever it already showed.
            if (ActivityHelper.isDestroyed(context)) {
                return;
            }
            Glide.with(context).load(defaultAvatar)
                    .placeholder(R.mipmap.st5)
                    .into(view);
        } else {
            // An empty URL hands the choice to the user's flags. For example, a deleted user with
            // no URL gets the deleted icon.
            setAvatarByStatus(view, userInfo);
        }
    }

    /**
     * 根据用户状态设置头像。
     *
     * @param view  目标 ImageView
     * @param user  用户信息对象
     */
    public static final void setAvatarByStatus(ImageView view, UserInfo user) {
        // Unlike bindAvatar, this method needs a non-null view, because the view's context is read
        // first.
        final android.content.Context context = view.getContext();

        // The flags are checked in a fixed priority and the first match wins. A user flagged both
        // deleted and official therefore gets the deleted icon.
        if (user != null && user.isDeleted()) {
            view.setImageResource(R.mipmap.st8);
        } else if (user != null && user.isOfficialUser()) {
            view.setImageResource(R.mipmap.swy);
        } else if (user != null && user.isCampaignUser()) {
            view.setImageResource(R.mipmap.sw0);
        } else if (user != null && user.isInteractiveUser()) {
            view.setImageResource(R.mipmap.ljb);
        } else if (user != null && user.isGameUser()) {
            view.setImageResource(R.mipmap.lj7);
        } else {
            // Only a null user, or one with none of the special flags, reaches this branch. A null
            // user is treated as having an empty URL and gets the default icon.
            String avatarUrl = user != null ? user.getAvatarUrl() : null;
            boolean isEmptyUrl = avatarUrl == null || avatarUrl.length() == 0;

            if (isEmptyUrl) {
                view.setImageResource(R.mipmap.st_);
            } else {
                // The trailing 0.0F, 0, 0, false, false, 248 arguments are the same set passed to
                // every loadWithPlaceholder call in this class.
                ImageLoader.loadWithPlaceholder(context, view, user != null ? user.getAvatarUrl() : null,
                        0.0F, 0, 0, false, false, 248);
            }
        }
    }

    /**
     * 加载经过变换处理的用户头像，回调返回 true 时才显示到 ImageView。
     *
     * @param view      目标 ImageView
     * @param user      用户信息对象
     * @param callback  图片加载完成回调
     */
    public static final void loadTransformedAvatar(ImageView view, UserInfo user, Function1<? super Drawable, Boolean> callback) {
        Context context = view.getContext();
        // The black background is set before the destroyed check, so it changes even when no image
        // is loaded.
        view.setBackgroundColor(Color.BLACK);
        if (ActivityHelper.isDestroyed(context)) {
            return;
        }
        // user must be non-null here, because its avatar URL is read without a check.
        RequestBuilder<Drawable> request = Glide.with(context)
                .as(Drawable.class)
                .load(user.getAvatarUrl());
        // The two transformations run in array order: first a blur built with 15 and 3, then a
        // color filter whose color comes from the f8s resource.
        Transformation<Bitmap>[] transformations = new Transformation[2];
        transformations[0] = new BlurTransformation(15, 3);
        ColorFilterTransformation colorTransformation = new ColorFilterTransformation();
        colorTransformation.color = view.getContext().getColor(R.color.f8s);
        transformations[1] = colorTransformation;
        request.transform(transformations)
                .into(new CustomViewTarget<ImageView, Drawable>(view) {
                    // Clearing and load failure leave the view untouched, so after a failure the
                    // view shows only the black background.
                    @Override
                    protected final void onResourceCleared(Drawable placeholder) {}

                    @Override
                    public final void onLoadFailed(Drawable errorDrawable) {}

                    @Override
                    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Drawable drawable = resource;
                        // The callback decides whether the finished drawable is shown. If it
                        // returns false, the view does not change and the caller can use or
                        // discard the drawable.
                        Boolean result = callback.invoke(drawable);
                        if (result) {
                            view.setImageDrawable(drawable);
                        }
                    }
                });
    }

    /**
     * 绑定用户基本信息到条目视图。
     *
     * @param item             条目视图
     * @param user             用户信息对象
     * @param defaultName      通话对象标识，没有其他名称时作为显示名称
     */
    public static final void bindProfileView(View item, UserInfo user, String defaultName) {
        // Each lookup may return null when the item layout lacks that id. The name, level, age and
        // address writes are null-checked, and bindAvatar returns early on a null avatar view.
        TextView tvName = item.findViewById(R.id.hiv);
        ImageView ivAvatar = item.findViewById(R.id.o84);
        ImageView ivLevel = item.findViewById(R.id.o3v);
        TextView vGender = item.findViewById(R.id.hbc);
        TextView tvAddress = item.findViewById(R.id.hbe);
        TextView tvIntimacyLevel = item.findViewById(R.id.hcr);
        String nickname = StringDecoder.decode("");
        String avatar = StringDecoder.decode("");

        // For a transfer target, the agent's name and avatar come from CallState.transfer. When
        // transfer or either field is null, the same default as the initial value is kept, so the
        // fallback below still applies.
        if (CallState.isTransferTarget(defaultName)) {
            Transfer transfer = CallState.transfer;
            String agentName = transfer != null ? transfer.getAgentName() : null;
            nickname = agentName == null ? StringDecoder.decode("") : agentName;
            Transfer transfer2 = CallState.transfer;
            String agentAvatar = transfer2 != null ? transfer2.getAgentAvatar() : null;
            avatar = agentAvatar == null ? StringDecoder.decode("") : agentAvatar;
        } else {
            String calleeAddress = defaultName;

            // Only an identifier that CallState marks as the call-user target reads
            // CallState.callUser. Any other identifier leaves both values at their initial
            // defaults.
            if (CallState.isCallUserTarget(calleeAddress)) {
                CallUser callUser = CallState.callUser;
                if (callUser != null) {
                    String callUserName = callUser.getNickname();
                    nickname = callUserName == null ? StringDecoder.decode("") : callUserName;
                }

                CallUser callUser2 = CallState.callUser;
                if (callUser2 != null) {
                    String callUserAvatar = callUser2.getAvatarUrl();
                    avatar = callUserAvatar == null ? StringDecoder.decode("") : callUserAvatar;
                }
            }

        }

        // An unresolved name falls back to the user's display name, then to defaultName itself.
        // For example, with no CallState match and a null user, the identifier passed as
        // defaultName becomes the shown text.
        if (nickname.length() == 0) {
            String displayName = user == null ? null : user.getDisplayName();
            nickname = displayName != null ? displayName : defaultName;
        }

        if (tvName != null) {
            tvName.setText(nickname);
        }


        // The resolved URL goes to bindAvatar, which still prefers the official icon and uses
        // setAvatarByStatus when the URL is empty.
        UserViewBinder.bindAvatar(ivAvatar, user, avatar);
        boolean isOfficial = user != null && user.isOfficialUser();

        if (ivLevel != null) {
            // A null user passes a null status to UiHelper.getStatusIconRes.
            ivLevel.setImageResource(UiHelper.getStatusIconRes(user != null ? user.getUserOnlineStatus() : null));
        }

        if (user != null) {
            UiHelper.setGenderBackground(vGender, user);
        }

        // The age view is hidden for official users, a null user, a null age, or age 0. The chain
        // short-circuits on a null user before user.getAge() is read again. An age of 25 shows the
        // text "25".
        if (isOfficial || (user != null ? user.getAge() : null) == null || user.getAge() == 0) {
            if (vGender != null) {
                vGender.setVisibility(View.GONE);
            }
        } else {
            if (vGender != null) {
                vGender.setText(String.valueOf(user.getAge()));
            }

            if (vGender != null) {
                vGender.setVisibility(View.VISIBLE);
            }
        }

        // The address is shown only for a non-official user with a non-empty address. Otherwise
        // the view is hidden rather than left holding old text.
        String addressNew = user != null ? user.getAddressNew() : null;

        if (isOfficial || addressNew == null || addressNew.length() == 0) {
            if (tvAddress != null) {
                tvAddress.setVisibility(View.GONE);
            }
        } else {
            if (tvAddress != null) {
                tvAddress.setText(addressNew);
            }

            if (tvAddress != null) {
                tvAddress.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills a call card with the callee's name, avatar and intimacy level, and with the current
     * user's name and avatar. calleeInfo and every view are dereferenced without checks, so all
     * must be non-null.
     */
    public static final void bindUserCard(
            RoundImageView ivAvatar,
            TextView tvName,
            RoundImageView ivUserPic,
            TextView tvUserName,
            TextView tvUserIntimacyLevel,
            UserInfo calleeInfo,
            String calleeAddress,
            boolean isDirectCall
    ) {
        // The current user may be null. Its name is then set as null text, and its avatar URL is
        // replaced by the decoded default.
        UserProperties currentUser = UserManager.getCurrentUser();
        String nickName = StringDecoder.decode("");
        String avatar = StringDecoder.decode("");
        // A direct call never consults CallState, so the avatar keeps its initial value and is
        // later taken from calleeInfo when blank.
        if (isDirectCall) {
            /** 设置nickName */
            String displayName = calleeInfo.getDisplayName();
            if (displayName == null) {
                displayName = calleeAddress;
            }
            tvUserName.setText(displayName);
        } else {
            String calleeAddress2 = calleeAddress;

            // Resolution mirrors bindProfileView: the transfer agent first, then the call user,
            // each keeping the initial defaults when CallState holds null.
            if (CallState.isTransferTarget(calleeAddress2)) {
                Transfer transfer = CallState.transfer;
                String agentName = transfer != null ? transfer.getAgentName() : null;
                nickName = agentName == null ? StringDecoder.decode("") : agentName;
                Transfer transfer2 = CallState.transfer;
                String agentAvatar = transfer2 != null ? transfer2.getAgentAvatar() : null;
                avatar = agentAvatar == null ? StringDecoder.decode("") : agentAvatar;
            } else {
                String calleeAddress3 = calleeAddress2;

                if (CallState.isCallUserTarget(calleeAddress3)) {
                    CallUser callUser = CallState.callUser;
                    if (callUser != null) {
                        String callUserName = callUser.getNickname();
                        nickName = callUserName == null ? StringDecoder.decode("") : callUserName;
                    }

                    CallUser callUser2 = CallState.callUser;
                    if (callUser2 != null) {
                        String callUserAvatar = callUser2.getAvatarUrl();
                        avatar = callUserAvatar == null ? StringDecoder.decode("") : callUserAvatar;
                    }
                }
            }

            /** 设置nickName */
            if (nickName.length() == 0) {
                // With no CallState name, the callee's display name is used, then the raw
                // calleeAddress.
                String displayName = calleeInfo.getDisplayName();
                if (displayName == null) {
                    displayName = calleeAddress;
                }
                nickName = displayName;
            }
            tvUserName.setText(nickName);
        }

        /** 设置avatar */
        if (StringsKt.isBlank(avatar)) {
            // Unlike bindProfileView's length check, isBlank also treats a whitespace-only avatar
            // as missing. The callee's own URL then replaces it, with null mapped to the decoded
            // default.
            avatar = calleeInfo.getAvatarUrl();
            avatar = avatar == null ? StringDecoder.decode("") : avatar;
        }

        /** 设置UI */
        tvUserIntimacyLevel.setText(
                AppResources.getFormattedString(
                        R.string.j7j,
                        new Object[]{calleeInfo.getIntimacyRelationInfo() == null ? 0 : calleeInfo.getIntimacyRelationInfo().getIntimacyLevel()}
                )
        );
        // tvName and ivAvatar show the current user, while tvUserName and ivUserPic show the
        // callee.
        tvName.setText(currentUser != null ? currentUser.getNickName() : null);

        // The callee avatar is the resolved value, which can still be the decoded default if
        // neither CallState nor calleeInfo supplied one.
        ImageLoader.loadWithPlaceholder(
                ivUserPic.getContext(),
                ivUserPic,
                avatar,
                0.0F, 0, 0, false, false, 248
        );
        String currentAvatar = currentUser != null ? currentUser.getAvatarUrl() : null;
        ImageLoader.loadWithPlaceholder(
                ivAvatar.getContext(),
                ivAvatar,
                currentAvatar == null ? StringDecoder.decode("") : currentAvatar,
                0.0F, 0, 0, false, false, 248
        );
    }
}
