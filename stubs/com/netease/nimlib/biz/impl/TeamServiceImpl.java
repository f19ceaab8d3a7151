/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.impl;

import com.netease.nimlib.invoke.AttachmentParser;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/** The implementation InvocationDispatcher registers for TeamService: the team service NIMClient hands out. */
public class TeamServiceImpl extends AttachmentParser implements TeamService {

    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        return service().queryTeamList();
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return service().queryTeamBlock(teamId);
    }
}
