/*
 * Handles the reply to a team-creation request. When the reply is OK or carries status 810, it
 * builds the team from the returned properties and marks the current account as its creator and a
 * valid member. If the original member-list request can still be found, addTeamMembers writes the
 * owner and invited member rows straight to the database and the team's member timetag is stored.
 * Otherwise a timestamp request with timestamp 0 asks for that team's members from scratch. The
 * team is then cached and the result code set to 200 before notifyResult hands the result back.
 */
package com.netease.nimlib.biz.team.sync;

import StringDecoder.StringDecoder;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.request3.KeyTimestampRequest;
import com.netease.nimlib.biz.request3.ListQueryRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.team.TeamCreateNotify;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.team.Team2;
import com.netease.nimlib.team.TeamCache;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamMember2;

import java.util.ArrayList;
import java.util.List;

public class TeamCreateHandler extends BaseEventHandler {
    @Override
    public void handle(BaseResponse baseResponse) {
        Team2 team = null;
        ArrayList<String> successAccounts = null;
        // Status 810 goes down the same path as OK, but only a plain OK lets addTeamMembers add
        // invitee rows; on 810 only the owner row is written.
        if (baseResponse.isHttpOk() || baseResponse.getHttpStatus() == 810) {
            TeamCreateNotify notify = (TeamCreateNotify) baseResponse;

            // 执行建群成功相关逻辑
            team = Team2.fromProperty(notify.getTeamProperty());
            team.setCreator(SdkContext.getAccount());
            team.setValidFlag(1);
            team.setMemberFlag(1);

            // Accounts in this list are left out of the invitee rows built in addTeamMembers and
            // are returned to the caller inside CreateTeamResult.
            successAccounts = notify.getAccounts();

            ListQueryRequest membersRequest = (ListQueryRequest) getRequest(baseResponse);
            if (membersRequest != null) {
                addTeamMembers(team, membersRequest, successAccounts, baseResponse.isHttpOk());
                BizManager.setTeamMemberTimetag(team.getId(), team.getMemberTimetag());
            } else {// 原始请求为空，从零开始重新同步该群成员
                KeyTimestampRequest timeRequest = new KeyTimestampRequest();
                timeRequest.setLabel(team.getId());
                timeRequest.setTimestamp(0L);
                SessionManager.getInstance().send(timeRequest);
            }
            TeamCache.saveTeam(team);
            // The result code is forced to 200, so an 810 reply carries the same code as a plain
            // OK when notifyResult reports it.
            baseResponse.getPacket().setResCode((short) 200);
        }
        // This runs for every status; on any other status team and successAccounts are still null.
        notifyResult(baseResponse, new CreateTeamResult(team, successAccounts));
    }

    /**
     * Builds TeamMember2 rows for the new team and saves them in one database call; nothing is
     * written when the original request carries no member list.
     */
    private void addTeamMembers(Team2 team, ListQueryRequest membersRequest, List<String> successAccounts,
            boolean httpOk) {
        if (membersRequest.getMembers() == null) {
            return;
        }

        List<TeamMember2> teamMembers = new ArrayList<>();
        // Every row gets the same join and update time: the member timetag, or the team create
        // time when that timetag is 0.
        long createTime = team.getMemberTimetag();
        if (createTime == 0) {
            createTime = team.getCreateTime();
        }

        if (httpOk) {
            for (String id : membersRequest.getMembers()) {
                // The creator is skipped because an Owner row is added for it below; for example
                // members [me, a, b] with successAccounts [b] give a Normal row only for a.
                if (!id.equals(SdkContext.getAccount()) && (successAccounts == null || !successAccounts.contains(id))) {
                    TeamMember2 member = new TeamMember2();
                    member.setTid(team.getId());
                    member.setValidFlag(1);
                    member.setAccount(id);
                    member.setType(TeamMemberType.Normal);
                    member.setInvitor(SdkContext.getAccount());
                    member.setJoinTime(createTime);
                    member.setUpdateTime(createTime);
                    teamMembers.add(member);
                }
            }
        }

        TeamMember2 member = new TeamMember2();
        member.setTid(team.getId());
        member.setValidFlag(1);
        member.setAccount(SdkContext.getAccount());
        member.setType(TeamMemberType.Owner);
        member.setInvitor(StringDecoder.decode(""));
        member.setJoinTime(createTime);
        member.setUpdateTime(createTime);
        teamMembers.add(member);

        TeamDBHelper.saveTeamMembers(teamMembers);
    }
}
