/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import java.util.List;

/** Team queries. */
public interface TeamService {
    InvocationFuture<List<Team>> queryTeamList();

    /** The team from the local cache, or null. */
    Team queryTeamBlock(String teamId);
}
