/*
 * Stores a bulk team-member sync reply: every member packet becomes a TeamMember2, the count and
 * reply timestamp are logged, and the members are written through TeamCache in one call. The
 * member-list timetag is set from the reply timestamp even when the list is empty, so an empty
 * reply still moves the sync point forward.
 */
package com.netease.nimlib.biz.team.sync;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.BizManager;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.notify2.RoomStateNotify;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.team.TeamCache;
import com.netease.nimlib.team.TeamMember2;

import java.util.ArrayList;
import java.util.List;

public class TeamMembersSaveHandler extends BaseEventHandler {
    @Override
    public void handle(BaseResponse baseResponse) {
        // On a failed reply nothing is saved and the member-list timetag stays as it was.
        if (!baseResponse.isHttpOk()) {
            return;
        }
        RoomStateNotify result = (RoomStateNotify) baseResponse;
        long timestamp = result.getTimestamp();

        List<TeamMember2> members = new ArrayList<>();
        for (LoginPacket packet : result.getMembers()) {
            members.add(TeamMember2.fromProperty(packet));
        }

        TaggedLogger.info(StringDecoder.decode("ui"),
                StringDecoder.decode("stb=ercmemz ne  isyymem a") + members.size()
                        + StringDecoder.decode(",saotn=ts emge erip") + timestamp);

        if (members.size() > 0) {
            TeamCache.saveTeamMembers(members);
        }

        // 更新群成员同步时间戳
        BizManager.setTeamMemberListTimetag(timestamp);
    }
}
