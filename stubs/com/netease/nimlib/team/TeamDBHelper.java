/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's local team tables. They are filled only from the IM server's team sync, and no IM
 * server is reachable here, so they hold no team and no member: lookups find nothing.
 */
public final class TeamDBHelper {

    private TeamDBHelper() {
    }

    /** The member with this account in this team, null when there is none. */
    public static TeamMember queryTeamMember(String teamId, String account) {
        return null;
    }

    /** The team's name, null when the team is not known. */
    public static String queryTeamName(String teamId) {
        return null;
    }

    /** All known teams. */
    public static List<Team> queryAllTeams() {
        return new ArrayList<>();
    }

    /** Removes the members of these teams (all rows when all is set); the rows removed. */
    public static int clearTeamMembers(boolean all, List<String> teamIds) {
        return 0;
    }
}
