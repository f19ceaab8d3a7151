/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's local team tables. They are filled only from the IM server's team sync, and no IM
 * server is reachable here, so they stay empty and lookups find nothing. The stand-in keeps
 * the tables in memory (teams by id, members by team id and account).
 */
public final class TeamDBHelper {

    private static final Map<String, Team2> TEAMS = new LinkedHashMap<>();
    private static final Map<String, Map<String, TeamMember2>> MEMBERS = new HashMap<>();

    private TeamDBHelper() {
    }

    /** The member with this account in this team, null when there is none. */
    public static synchronized TeamMember queryTeamMember(String teamId, String account) {
        Map<String, TeamMember2> team = teamId == null ? null : MEMBERS.get(teamId);
        return team == null || account == null ? null : team.get(account);
    }

    /** The team's name, null when the team is not known. */
    public static synchronized String queryTeamName(String teamId) {
        Team2 team = teamId == null ? null : TEAMS.get(teamId);
        return team == null ? null : team.getName();
    }

    /** All known teams. */
    public static synchronized List<Team> queryAllTeams() {
        return new ArrayList<>(TEAMS.values());
    }

    /** Removes the members of these teams (all rows when all is set); the rows removed. */
    public static synchronized int clearTeamMembers(boolean all, List<String> teamIds) {
        int removed = 0;
        if (all) {
            for (Map<String, TeamMember2> team : MEMBERS.values()) {
                removed += team.size();
            }
            MEMBERS.clear();
            return removed;
        }
        if (teamIds != null) {
            for (String teamId : teamIds) {
                Map<String, TeamMember2> team = teamId == null ? null : MEMBERS.remove(teamId);
                if (team != null) {
                    removed += team.size();
                }
            }
        }
        return removed;
    }

    /** The stored team with this id, null when there is none. */
    public static synchronized Team2 queryTeam(String teamId) {
        return teamId == null ? null : TEAMS.get(teamId);
    }

    /** Stores these teams, replacing the stored ones with the same id. */
    public static synchronized void saveTeams(List<Team2> teams) {
        if (teams == null) {
            return;
        }
        for (Team2 team : teams) {
            if (team != null && team.getId() != null) {
                TEAMS.put(team.getId(), team);
            }
        }
    }

    /** Stores these members under their team, replacing the stored rows of the same account. */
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
                team = new LinkedHashMap<>();
                MEMBERS.put(member.getTid(), team);
            }
            team.put(member.getAccount(), member);
        }
    }

    /** The stored members of this team (an empty list when there are none). */
    public static synchronized List<TeamMember2> queryMemberList(String teamId) {
        Map<String, TeamMember2> team = teamId == null ? null : MEMBERS.get(teamId);
        return team == null ? new ArrayList<>() : new ArrayList<>(team.values());
    }

    /**
     * Replaces the team's member list after a full update: the members removed from it are
     * dropped and the received ones stored.
     */
    public static synchronized void refreshAllTeamMembers(String teamId, List<TeamMember2> members,
            List<TeamMember2> removed) {
        Map<String, TeamMember2> team = teamId == null ? null : MEMBERS.get(teamId);
        if (team != null && removed != null) {
            for (TeamMember2 member : removed) {
                if (member != null) {
                    team.remove(member.getAccount());
                }
            }
        }
        if (members != null) {
            for (TeamMember2 member : members) {
                if (member != null && member.getTid() == null) {
                    member.setTid(teamId);
                }
            }
        }
        saveTeamMembers(members);
    }

    /** Removes one member row of this team. */
    public static synchronized void deleteTeamMember(String teamId, String account) {
        Map<String, TeamMember2> team = teamId == null ? null : MEMBERS.get(teamId);
        if (team != null && account != null) {
            team.remove(account);
        }
    }
}
