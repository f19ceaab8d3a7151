/*
 * Routes two kinds of query replies back to their callers. A member-list reply with an OK status
 * or status 816 is converted packet by packet through a QueryArgsFilter built with 2. It is
 * returned as TeamMemberData holding the reply's status, members and timestamps, with result code
 * 200. A successful team query reply is returned as a Team2 and then cached, with its member flag
 * set when the local copy marks the team as the user's own. A failed team query is returned as
 * null with its status.
 */
package com.netease.nimlib.biz.team.sync;

import filter.QueryArgsFilter;

import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.team.TeamMemberListNotify;
import com.netease.nimlib.biz.response.team.TeamQueryNotify;
import com.netease.nimlib.push.packet.pack.LoginPacket;
import com.netease.nimlib.team.Team2;
import com.netease.nimlib.team.TeamCache;
import com.netease.nimlib.team.TeamDBHelper;
import com.netease.nimlib.team.TeamMember2;
import com.netease.nimlib.team.TeamMemberData;
import com.netease.nimlib.util.CollectionUtils;

import java.util.List;

public class TeamQueryHandler extends BaseEventHandler {

    @Override
    public void handle(BaseResponse baseResponse) {
        // A member-list reply with any other status never reaches handleMemberList.
        if (baseResponse instanceof TeamMemberListNotify &&
                (baseResponse.isHttpOk() || baseResponse.getHttpStatus() == 816)) {
            handleMemberList((TeamMemberListNotify) baseResponse);
        } else if (baseResponse instanceof TeamQueryNotify) {
            handleTeamQuery((TeamQueryNotify) baseResponse);
        }
    }

    private void handleMemberList(TeamMemberListNotify notify) {
        List<LoginPacket> packets = notify.getMembers();
        List<Long> invitedOrJoinMemberTimestamps = notify.getTimestamps();

        List<TeamMember2> teamMembers = CollectionUtils.transform(packets, new QueryArgsFilter(2));
        notifyResultWithCode(notify, new TeamMemberData(notify.getHttpStatus(), teamMembers, invitedOrJoinMemberTimestamps), 200);
    }

    private void handleTeamQuery(TeamQueryNotify response) {
        if (response.isHttpOk()) {
            Team2 team = Team2.fromProperty(response.getTeamProperty());

            Team2 local = TeamDBHelper.queryTeam(team.getId());
            // The member flag is set only when a local copy exists and marks the team as the
            // user's own, before the team is cached below.
            if (local != null && local.isMyTeam()) {
                team.setMemberFlag(1);
            }
            // The caller is answered with the reply's own status before the team is saved to the
            // cache.
            notifyResultWithCode(response, team, response.getHttpStatus());
            TeamCache.saveTeam(team);
        } else {
            notifyResultWithCode(response, null, response.getHttpStatus());
        }
    }
}
