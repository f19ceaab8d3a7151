/*
 * Routes incoming server notifications by packet type to per-type handlers that update the local
 * user, friend, blacklist, session and configuration state. Several handlers also persist the
 * version or timestamp carried by the notification, and they do so even when the payload is empty,
 * so the next sync starts from the new point. The blacklist handler compares each incoming tag
 * against the stored blacklist before saving, so observers hear only real changes.
 */
package com.netease.nimlib.biz.notify;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.NoDisturbSettings;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.batch.ConfigNotify;
import com.netease.nimlib.biz.e.batch.UserInfoSyncNotify;
import com.netease.nimlib.biz.query.ChatRoomInfo2;
import com.netease.nimlib.biz.query.ContactInfo;
import com.netease.nimlib.biz.query.GroupInfoPacket;
import com.netease.nimlib.biz.query.GroupMemberList;
import com.netease.nimlib.biz.query.UserLoginInfo;
import com.netease.nimlib.biz.query.UserNameAuth;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.session.SessionCache;
import com.netease.nimlib.session.SessionStore;
import com.netease.nimlib.user.UserCache;
import com.netease.nimlib.user.UserConverter;
import com.netease.nimlib.user.UserDBHelper;
import com.netease.nimlib.user.UserDetail;
import com.netease.nimlib.user.UserSpecialTag;

import java.util.ArrayList;
import java.util.List;

public class UserNotifyHandler extends BaseEventHandler {

    /**
     * Dispatches on the packet type byte. Each cast assumes the event object was built as the
     * class paired with that type; a mismatch would throw ClassCastException, and a type not
     * listed is ignored.
     */
    @Override
    public void handle(BaseResponse event) {
        byte cid = event.getPacketType();
        switch (cid) {
            case 103:
                handleFriendAdd((UserNameAuth) event);
                break;
            case 105:
                handleFriendDelete((UserLoginInfo) event);
                break;
            case 110:
                handleUserUpdate((ContactInfo) event);
                break;
            case 109:
                handleAccountClear((GroupInfoPacket) event);
                break;
            case 115:
                handleSelfUpdate((ChatRoomInfo2) event);
                break;
            case 8:
                handleBlackListSync((GroupMemberList) event);
                break;
            case 13:
                handleUserInfoSync((UserInfoSyncNotify) event);
                break;
            case 7:
                handleConfig((ConfigNotify) event);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one tag per received member and diffs each tag against the blacklist read from the
     * database. For example, with local [a] and incoming a=false, b=true, the result is added [b]
     * and removed [a]; an incoming a=true instead yields no change for a.
     */
    private void handleBlackListSync(GroupMemberList response) {
        List<LoginPacket> infoList = response.getMembers();
        ArrayList<UserSpecialTag> userSpecialTags = new ArrayList<>(infoList.size());
        for (LoginPacket info : infoList) {
            userSpecialTags.add(UserSpecialTag.fromPacket(info));
        }
        if (!userSpecialTags.isEmpty()) {
            ArrayList<String> addedBlackList = new ArrayList<>();
            ArrayList<String> removedBlackList = new ArrayList<>();
            ArrayList<String> localBlackList = UserDBHelper.getBlackList();
            Logger.logDebug(StringDecoder.decode("otcl Maa AssuitnbyLnkS eiclBtLcnkd=") + localBlackList);
            for (UserSpecialTag userSpecialTag : userSpecialTags) {
                // An account counts only when its incoming flag differs from whether it is already
                // in the local list, so repeating the current state produces no entry.
                if (userSpecialTag.isBlacklisted() != localBlackList.contains(userSpecialTag.getAccountId())) {
                    if (userSpecialTag.isBlacklisted()) {
                        addedBlackList.add(userSpecialTag.getAccountId());
                    } else {
                        removedBlackList.add(userSpecialTag.getAccountId());
                    }
                }
            }
            // Tags are saved only after the diff, so the comparison uses the blacklist as it stood
            // before this notification.
            UserDBHelper.saveUserSpecialTags(userSpecialTags);
            // Observers are notified only when at least one account actually changed.
            if (!addedBlackList.isEmpty() || !removedBlackList.isEmpty()) {
                BlackListChangedNotify notify = new BlackListChangedNotify(addedBlackList, removedBlackList);
                ServiceObservers.notifyBlackListChanged(notify);
            }
        }
        // The timestamp is stored even when the member list was empty, so an empty sync still
        // advances the blacklist sync point.
        BizManager.saveBlackListTimestamp(response.getTimestamp());
    }

    /**
     * A non-null payload replaces the whole user cache and then resets the account and clears both
     * session stores. The version is saved whether or not a payload arrived.
     */
    private void handleAccountClear(GroupInfoPacket response) {
        if (response.getInfo() != null) {
            UserCache.replaceAll(UserConverter.convert(response.getInfo()));
            SdkContext.resetAccount();
            SessionStore.getInstance().clear();
            SessionCache.getInstance().clear();
        }
        BizManager.saveUserInfoVersion(response.getVersion());
    }

    private void handleFriendAdd(UserNameAuth response) {
        UserCache.saveAuth(response.getName(), response.isEnabled());
    }

    private void handleFriendDelete(UserLoginInfo response) {
        UserCache.saveLoginInfo(response.getName(), response.isEnabled());
    }

    /**
     * With a null payload nothing is cached, and unlike the version-carrying handlers, nothing
     * else is stored.
     */
    private void handleUserUpdate(ContactInfo response) {
        if (response.getInfo() == null) {
            return;
        }
        UserCache.saveUser(response.getInfo());
    }

    /**
     * Refreshes the user whose info arrived and notifies observers with that account id. The user
     * version is saved even when no info came.
     */
    private void handleSelfUpdate(ChatRoomInfo2 response) {
        if (response.getInfo() != null) {
            UserDetail self = UserDetail.fromInfo(response.getInfo());
            BizManager.updateUser(self.getAccountId());
            ServiceObservers.notifyUserChanged(self.getAccountId());
        }
        BizManager.saveUserVersion(response.getVersion());
    }

    /**
     * Follows the same flow as handleSelfUpdate, but for the sync packet type.
     */
    private void handleUserInfoSync(UserInfoSyncNotify notify) {
        if (notify.getInfo() != null) {
            UserDetail self = UserDetail.fromInfo(notify.getInfo());
            BizManager.updateUser(self.getAccountId());
            ServiceObservers.notifyUserChanged(self.getAccountId());
        }
        BizManager.saveUserVersion(notify.getVersion());
    }

    private void handleConfig(ConfigNotify notify) {
        // The config version is saved before the early return below, so it advances even when the
        // settings themselves are not stored.
        BizManager.saveConfigVersion(notify.getVersion());
        NoDisturbSettings settings = notify.getNoDisturbSettings();
        // default settings are not stored until a version has been synced
        if (BizManager.getNoDisturbVersion() == 0 && settings.isDefault()) {
            return;
        }
        // The synced flag is set before saving, so the stored copy carries it.
        settings.setSynced(true);
        BizManager.saveNoDisturbSettings(settings);
    }
}
