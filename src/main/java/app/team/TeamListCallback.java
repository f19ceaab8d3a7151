/*
 * Stores each team from a team list query into TeamCache.teamMap, keyed by team id.
 */
package app.team;

import kotlin.collections.EmptyList;

import app.ids.Room;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;
import java.util.Map;

public final class TeamListCallback extends RequestCallbackWrapper {
    @Override
    public void onResult(int i, Object result, Throwable th) {
        List teams = (List) result;
        // A null result is treated as an empty list, so nothing is written.
        Iterable<Team> iterable = (Iterable<Team>) (teams == null ? EmptyList.INSTANCE : teams);
        for (Team team : iterable) {
            // Built with false, as in TeamListObserver; put replaces any earlier entry with the
            // same id.
            Room info = TeamCache.buildTeamInfo(team, false);
            ((Map<String, Room>) TeamCache.teamMap.getValue()).put(team.getId(), info);
        }
    }
}
