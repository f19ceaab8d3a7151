/*
 * Saves a team-list sync reply. Each team packet whose fields 8 and 13 are both non-zero becomes a
 * Team2, and these are saved to the database in one batch and announced to observers together. Any
 * other packet only updates the cached team state, passing field 8 equal to 0 as the flag. Before
 * that, it caches a team built from the packet when the database does not hold it yet. The list
 * timetag from the reply is stored last, even when no team changed.
 */
package com.netease.nimlib.biz.team.sync;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.notify2.RoomCountNotify;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.team.Team2;
import com.netease.nimlib.team.TeamCache;
import com.netease.nimlib.team.TeamDBHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamListSaveHandler extends BaseEventHandler {
    @Override
    public void handle(BaseResponse baseResponse) {
        // A failed reply returns before anything is saved, so the list timetag is not advanced.
        if (!baseResponse.isHttpOk()) {
            return;
        }
        RoomCountNotify notify = (RoomCountNotify) baseResponse;
        List<Team2> teams = new ArrayList<>();
        for (LoginPacket packet : notify.getTeams()) {
            if (packet.getInteger(8) != 0 && packet.getInteger(13) != 0) {
                Team2 team = Team2.fromProperty(packet);
                teams.add(team);
            } else {
                String teamId = packet.getString(1);
                Team2 local = TeamDBHelper.queryTeam(teamId);
                if (local == null) {
                    TeamCache.saveTeam(Team2.fromProperty(packet));
                }
                TeamCache.updateTeamState(teamId, packet.getInteger(8) == 0);
            }
        }
        if (teams.size() > 0) {
            TeamDBHelper.saveTeams(teams);
            TaggedLogger.log(StringDecoder.decode("smnieas se aov a ifndet zi ") + teams.size());
        }

        // 群信息变化通知
        if (teams.size() > 0) {
            // Observers hear only about teams from the batch, not about those handled in the
            // state-update branch.
            ServiceObservers.notifyTeams(teams);
        }

        // 更新群同步时间戳
        BizManager.setTeamListTimetag(notify.getTimestamp());
    }
}
