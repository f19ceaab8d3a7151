/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/** A team (group) the account belongs to. */
public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    String getCreator();

    int getMemberCount();

    int getMemberLimit();

    /** Whether the whole team is muted. */
    boolean isAllMute();

    /** Whether the current account is still a member of this team. */
    boolean isMyTeam();
}
