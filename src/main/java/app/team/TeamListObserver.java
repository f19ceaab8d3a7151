/*
 * Handles a pushed team list. Each team becomes a Room stored in TeamCache.teamMap under its id,
 * and the collected list is offered to TeamCache.teamEvents before the team count is logged.
 */
package app.team;

import app.core4.Logger;

import app.ids.Room;

import StringDecoder.StringDecoder;
import app.core.CoroutineLauncher;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 群列表推送：写入 [TeamCache.teamMap]，并通过 [TeamCache.teamEvents] 广播。
 */
public final class TeamListObserver implements Observer, Serializable {
    @Override
    public void onEvent(Object teams1) {
        List<Team> teams = (List<Team>) teams1;
        ArrayList<Room> visible = new ArrayList<>();
        for (Team t : teams) {
            Room info = TeamCache.buildTeamInfo(t, false);
            ((Map<String, Room>) TeamCache.teamMap.getValue()).put(t.getId(), info);
            visible.add(info);
        }
        // tryEmit never suspends. When it returns false, TeamListBroadcaster is launched in
        // TeamCache.teamSource to emit the list with the suspending emit, so this callback itself
        // never waits.
        if (!TeamCache.teamEvents.tryEmit(visible)) {
            CoroutineLauncher.launch(TeamCache.teamSource, null, null, new TeamListBroadcaster(visible, null), 3);
        }
        Logger.log(StringDecoder.decode("xpa-breemsMuGgahorernM"), StringDecoder.decode("tauma d:epet") + teams.size());
    }
}
