/*
 * A single shared provider that supplies notification avatars, display names and user info for the
 * IM SDK from locally known user data. getUserInfo is the common lookup: it prefers the current
 * user or a cached user, and otherwise starts a background FetchUserInfoJob and returns null. When
 * getUserInfo has nothing, the notifier methods fall back to fields of the last message in the
 * session, and the avatar falls back further to an app resource.
 */
package app.notify;

import app.core.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import StringDecoder.StringDecoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.prirerex.lite.vibe.app.DatingApplication;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.netease.nim.base.common.NimHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import app.res.ResourceDrawables;

import java.util.Map;

import account.AccountChecks;

import app.flow.AppScope;

import app.user3.UserManager;
import app.user3.UserRepository2;

public final class NotifyUserInfoProvider implements UserInfoProvider {
    public static final NotifyUserInfoProvider instance = new NotifyUserInfoProvider();

    @Override
    public final Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
        Bitmap bitmap;
        // Only one-to-one sessions look up a user avatar. Every other session type goes straight
        // to the resource fallback.
        if (SessionTypeEnum.P2P == sessionType) {
            UserInfo userInfo = getUserInfo(account);
            String avatar_ = userInfo != null ? ((NotifyUserInfo) userInfo).getAvatar() : null;
            NIMMessage lastMessage;
            Map remoteExtension;
            // getUserInfo replaces a missing avatar URL with a decoded fallback. So this branch
            // runs only when getUserInfo returned null, and the avatar is then read from the last
            // message's remote extension.
            if (avatar_ == null) {
                MsgService msgService = NimHelper.msgService();
                if (msgService != null) {
                    lastMessage = msgService.queryLastMessage(account, sessionType);
                } else {
                    lastMessage = null;
                }
                if (lastMessage != null) {
                    remoteExtension = lastMessage.getRemoteExtension();
                } else {
                    remoteExtension = null;
                }
                if (remoteExtension != null) {
                    Object obj = remoteExtension.get(StringDecoder.decode("arularav_t"));
                    // An entry that is not a String counts as having no avatar.
                    if (obj instanceof String) {
                        avatar_ = (String)obj;
                    } else {
                        avatar_ = null;
                    }
                }
            }
            if (avatar_ != null) {
                // Only an already cached notification bitmap is used here; a cache miss yields
                // null and falls through to the resource.
                bitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(avatar_);
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            DatingApplication datingApplication = DatingApplication.instance;
            if (datingApplication == null) {
                datingApplication = null;
            }
            Resources resources = datingApplication.getResources();
            ThreadLocal<TypedValue> typedValueCache = ResourceDrawables.typedValue;
            Drawable drawable = ResourceDrawables.Loader.getDrawable(resources, R.mipmap.st5, (Resources.Theme)null);
            // If the resource drawable is not a BitmapDrawable, the method returns null.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable)drawable).getBitmap();
            }
        }
        return bitmap;
    }

    @Override
    public final String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        UserInfo userInfo = getUserInfo(account);
        String name = null;
        if (userInfo != null) {
            NotifyUserInfo peer = (NotifyUserInfo)userInfo;
            String name_ = peer.getName();
            // An empty or missing display name falls back to the account id.
            name = (name_ == null || name_.length() == 0) ? peer.getAccount() : peer.getName();
        } else {
            // With no known user, the name comes from the decoded entry of the last message's push
            // payload. If that is unavailable, the result is null.
            MsgService msgService = NimHelper.msgService();
            NIMMessage lastMessage;
            if (msgService != null) {
                lastMessage = msgService.queryLastMessage(account, sessionType);
            } else {
                lastMessage = null;
            }
            if (lastMessage != null) {
                Map pushPayload = lastMessage.getPushPayload();
                if (pushPayload != null) {
                    Object obj = pushPayload.get(StringDecoder.decode("peuhtislT"));
                    if (obj instanceof String) {
                        name = (String)obj;
                    }
                }
            }
        }
        return name;
    }

    @Override
    public final String getDisplayTitleForMessageNotifier(IMMessage message) {
        // Returns the same decoded constant for every message.
        return StringDecoder.decode("");
    }

    @Override
    public final UserInfo getUserInfo(String account) {
        if (account == null) {
            return null;
        } else {
            UserProperties user;
            // The current user is read from UserManager, and any other account from the repository
            // cache, without waiting for a network fetch.
            if (AccountChecks.isCurrentUser(UserManager.instance, account)) {
                user = UserManager.getCurrentUser();
            } else {
                user = UserRepository2.getCachedUser(account);
            }

            NotifyUserInfo info;
            if (user == null) {
                info = null;
            } else {
                String url = user.getAvatarUrl();
                // A null avatar URL is stored as the decoded fallback, so callers never receive a
                // null avatar from a found user.
                if (url == null) {
                    url = StringDecoder.decode("");
                }
                info = new NotifyUserInfo(account, user.getDisplayName(), url);
            }
            if (info == null) {
                // Fetch the missing user in the background so a later lookup can find it
                CoroutineLauncher.launch(AppScope.appScope, Dispatchers.getIO(), null, new FetchUserInfoJob(account, null), 2);
            }
            return info;
        }
    }
}
