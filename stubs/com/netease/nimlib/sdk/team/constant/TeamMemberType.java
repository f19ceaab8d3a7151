/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.team.constant;

/** A team member's role. Constants in the order the callers first name them. */
public enum TeamMemberType {
    Normal,
    Owner
}
