/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK's in-memory copy of the account's teams, its own member row per team, and team members. */
public final class TeamCache {

    private static final Map<String, Team2> TEAMS = new HashMap<>();
    private static final Map<String, TeamMember2> MY_MEMBERS = new HashMap<>();
    private static final Map<String, Map<String, TeamMember2>> MEMBERS = new HashMap<>();

    private TeamCache() {
    }

    public static synchronized void saveTeam(Team2 team) {
        if (team != null && team.getId() != null) {
            TEAMS.put(team.getId(), team);
        }
    }

    /** Marks a cached team no longer valid (invalid true) or valid again. */
    public static synchronized void updateTeamState(String teamId, boolean invalid) {
        Team2 team = teamId == null ? null : TEAMS.get(teamId);
        if (team != null) {
            team.setValidFlag(invalid ? 0 : 1);
        }
    }

    public static synchronized void updateMyMember(TeamMember2 member) {
        if (member != null && member.getTid() != null) {
            MY_MEMBERS.put(member.getTid(), member);
        }
    }

    public static synchronized void saveTeamMembers(List<TeamMember2> members) {
        if (members == null) {
            return;
        }
        for (TeamMember2 member : members) {
            if (member == null || member.getTid() == null || member.getAccount() == null) {
                continue;
            }
            Map<String, TeamMember2> team = MEMBERS.get(member.getTid());
            if (team == null) {
                team = new HashMap<>();
                MEMBERS.put(member.getTid(), team);
            }
            team.put(member.getAccount(), member);
        }
    }
}
