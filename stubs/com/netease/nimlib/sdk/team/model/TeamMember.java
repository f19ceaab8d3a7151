/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** A member of a team (group). */
public interface TeamMember extends Serializable {
    /** The member's nickname in this team, empty or null when none is set. */
    String getTeamNick();
}
