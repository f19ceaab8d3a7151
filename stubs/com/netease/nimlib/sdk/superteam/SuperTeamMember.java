/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.superteam;

import java.io.Serializable;

/** A member of a super team (a large group). */
public interface SuperTeamMember extends Serializable {
    /** The member's nickname in this team, empty or null when none is set. */
    String getTeamNick();
}
