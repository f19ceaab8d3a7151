/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.superteam;

import java.io.Serializable;

/** A super team (a large group) the account belongs to. */
public interface SuperTeam extends Serializable {
    String getId();

    int getMemberLimit();
}
