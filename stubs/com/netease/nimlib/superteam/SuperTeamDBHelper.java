/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's local super team tables. They are filled only from the IM server's team sync, and no
 * IM server is reachable here, so they hold no team and no member: lookups find nothing.
 */
public final class SuperTeamDBHelper {

    private SuperTeamDBHelper() {
    }

    /** The member with this account in this super team, null when there is none. */
    public static SuperTeamMember queryTeamMember(String teamId, String account) {
        return null;
    }

    /** The super team's name, null when the team is not known. */
    public static String queryTeamName(String teamId) {
        return null;
    }

    /** All known super teams. */
    public static List<SuperTeam> queryAllSuperTeams() {
        return new ArrayList<>();
    }

    /** Removes the members of these super teams (all rows when all is set); the rows removed. */
    public static int clearTeamMembers(boolean all, List<String> teamIds) {
        return 0;
    }
}
