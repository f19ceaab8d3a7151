/*
 * Applies a team-member update reply for one team, either as a full replacement or as an
 * incremental change, and tells observers which members were added or removed. In the full case
 * every received member is saved; any stored member missing from the reply is marked invalid and
 * passed as deleted in one refresh call. In the incremental case invalid members are deleted and
 * valid ones cached. For command id 111, received accounts without a positive stored user-info
 * update time are collected and fetched when user-info sync is enabled. The team's member timetag
 * is stored after either path.
 */
package com.netease.nimlib.biz.team.sync;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.notify2.ChatSendResult;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.team.TeamCache;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamMember2;
import com.netease.nimlib.user.UserCache;
import com.netease.nimlib.user.UserInfoDBHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TeamMembersUpdateHandler extends BaseEventHandler {
    /**
     * Subclasses override this to change the prefix of every log line in handle.
     */
    public String getLogTag() {
        return StringDecoder.decode("GrpdmenborsaLHieseeeslMRttne");
    }

    @Override
    public void handle(BaseResponse baseResponse) {
        if (!baseResponse.isHttpOk()) {
            return;
        }
        // Only command id 111 triggers the user-info checks and fetch further down; other replies
        // handled here skip them.
        boolean isMemberSyncRet = baseResponse.getPacket().getCommandId() == 111;
        ChatSendResult result = (ChatSendResult) baseResponse;
        String teamId = result.getTeamId();

        List<TeamMember2> newTeamMembers = new ArrayList<>();
        List<TeamMember2> deletedTeamMembers = new ArrayList<>();
        List<String> needLoadAccounts = new ArrayList<>();

        if (result.isFullUpdate()) { // 群人员全量更新
            Set<String> receivedMembers = new HashSet<>();
            for (LoginPacket packet : result.getMembers()) {
                TeamMember2 teamMember = TeamMember2.fromProperty(packet);

                newTeamMembers.add(teamMember);

                receivedMembers.add(teamMember.getAccount());
                // The current account's row also refreshes the cached own-member record, so that
                // cache follows the full list.
                if (teamMember.getAccount().equals(SdkContext.getAccount())) {// 更新自己的群成员资料缓存
                    TeamCache.updateMyMember(teamMember);
                }
            }

            if (isMemberSyncRet) {
                Logger.log(getLogTag() + StringDecoder.decode(" sdTosgTa  icepsiU fettuentRgmheaa= erc") + receivedMembers);
                // One lookup returns stored update times for all received accounts; an account
                // missing from the map or with a time of 0 or less is queued, e.g. times {a:5} for
                // [a, b] queue only b.
                Map<String, Long> updateTimes = UserInfoDBHelper.getUpdateTimeTags(receivedMembers);
                Logger.log(getLogTag() + StringDecoder.decode(" sdTsgT=he eeftRaem  apUisergti") + updateTimes);
                for (String account : receivedMembers) {
                    Long updateTime = updateTimes.get(account);
                    // Empty accounts and the current account are never queued for loading.
                    if (!TextUtils.isEmpty(account) && !account.equals(SdkContext.getAccount())) {
                        if (updateTime != null && updateTime > 0) {
                            continue;
                        }
                        needLoadAccounts.add(account);
                    }
                }
            }

            // 删除不在本次推送的群成员列表中的成员
            // 查询本地群成员列表
            List<TeamMember2> localMembers = TeamDBHelper.queryMemberList(teamId);
            // Local members whose account is absent from the reply keep their row with valid flag
            // 0 and are reported as removed; e.g. local [a, b, c] against reply [a, c] removes b.
            for (TeamMember2 localMember : localMembers) {
                if (!receivedMembers.contains(localMember.getAccount())) {
                    localMember.setValidFlag(0);
                    deletedTeamMembers.add(localMember);
                }
            }

            // 替换本地群成员列表
            TeamDBHelper.refreshAllTeamMembers(teamId, newTeamMembers, deletedTeamMembers);

            // 群成员变化通知
            ServiceObservers.notifyTeamMembers(newTeamMembers);
            // The full path reports every received member as updated, changed or not, plus every
            // removed one.
            ServiceObservers.notifyTeamMembersRemoved(deletedTeamMembers);
        } else {
            Set<String> newAccounts = new HashSet<>();
            for (LoginPacket packet : result.getMembers()) {
                TeamMember2 teamMember = TeamMember2.fromProperty(packet);

                // An invalid member is deleted and reported only when a local row exists; an
                // unknown invalid member is ignored and never saved.
                if (teamMember.getValidFlag() != 1) {// 已失效的群成员
                    if (TeamDBHelper.queryTeamMember(teamId, teamMember.getAccount()) != null) {
                        // 本地存在该成员，则删除
                        TeamDBHelper.deleteTeamMember(teamId, teamMember.getAccount());
                        deletedTeamMembers.add(teamMember);
                    }
                    continue;
                }

                // The reply's team id is set on each kept member before it is cached.
                teamMember.setTid(teamId);
                newTeamMembers.add(teamMember);
                newAccounts.add(teamMember.getAccount());
            }

            if (isMemberSyncRet) {
                Logger.log(getLogTag() + StringDecoder.decode(" tgnUeotTtaaesg dume =piccT a") + newAccounts);
                Map<String, Long> updateTimes = UserInfoDBHelper.getUpdateTimeTags(newAccounts);
                Logger.log(getLogTag() + StringDecoder.decode(" tgUeemtaa siTT=dp eg") + updateTimes);
                for (String account : newAccounts) {
                    Long updateTime = updateTimes.get(account);
                    if (!TextUtils.isEmpty(account) && !account.equals(SdkContext.getAccount())) {
                        if (updateTime != null && updateTime > 0) {
                            continue;
                        }
                        needLoadAccounts.add(account);
                    }
                }
            }

            if (newTeamMembers.size() > 0) {
                TeamCache.saveTeamMembers(newTeamMembers);
            }

            // The incremental path reports removals only; added or changed members are not
            // announced through observers here.
            ServiceObservers.notifyTeamMembersRemoved(deletedTeamMembers);
        }
        // 更新当前时间戳
        BizManager.setTeamMemberTimetag(teamId, result.getTimetag());

        // The fetch needs all three: command 111, at least one queued account, and user-info sync
        // enabled.
        if (isMemberSyncRet && !needLoadAccounts.isEmpty() && SdkContext.isSyncUserInfoEnabled()) {// 同步云端用户资料
            Logger.log(getLogTag() + StringDecoder.decode(" ec roto=n fecsctnfUa huI") + needLoadAccounts);
            UserCache.fetchUserInfo(needLoadAccounts);
        }

        TaggedLogger.debug(getLogTag(),
                StringDecoder.decode("r=hs  rf ee") + result.isFullUpdate() + StringDecoder.decode(" =   ny,cs") + isMemberSyncRet
                        + StringDecoder.decode("  ,t d =i") + teamId
                        + StringDecoder.decode(" r   zbm= ,miseee") + newTeamMembers.size()
                        + StringDecoder.decode(" =   mi,et") + result.getTimetag());
    }
}
