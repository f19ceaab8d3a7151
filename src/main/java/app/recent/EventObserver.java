package app.recent;

import app.core.CoroutineLauncher;
import app.ids.Room;
import app.team.TeamCache;
import app.team.TeamSinglePublisher;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.Collections;

/**
 * The IM SDK observer SdkInitializer registers for kind 1, the removal of a team: the team stays in
 * TeamCache.teamMap marked dismissed and is broadcast on TeamCache.teamEvents, as TeamListObserver
 * does for updates.
 */
public final class EventObserver implements Observer<Team>, Serializable {
    public final int kind;

    public EventObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onEvent(Team team) {
        Room info = TeamCache.buildTeamInfo(team, true);
        TeamCache.teamMap.getValue().put(team.getId(), info);
        // As for updates: when tryEmit fails, TeamSinglePublisher emits it with a suspending emit.
        if (!TeamCache.teamEvents.tryEmit(Collections.singletonList(info))) {
            CoroutineLauncher.launch(TeamCache.teamSource, null, null, new TeamSinglePublisher(info, null), 3);
        }
    }
}
