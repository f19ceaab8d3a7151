/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import java.util.List;

/** A team member list reply: the server's status, the members, and their invite/join times. */
public class TeamMemberData {
    private final int status;
    private final List<TeamMember2> members;
    private final List<Long> invitedOrJoinTimes;

    public TeamMemberData(int status, List<TeamMember2> members, List<Long> invitedOrJoinTimes) {
        this.status = status;
        this.members = members;
        this.invitedOrJoinTimes = invitedOrJoinTimes;
    }

    public int getStatus() {
        return status;
    }

    public List<TeamMember2> getMembers() {
        return members;
    }

    public List<Long> getInvitedOrJoinTimes() {
        return invitedOrJoinTimes;
    }
}
