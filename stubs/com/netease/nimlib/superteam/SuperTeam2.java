/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeam;

/** A super team as the SDK keeps it: the public SuperTeam plus the member list's sync timetag. */
public class SuperTeam2 implements SuperTeam {
    private String id;
    private int memberLimit;
    private long memberTimetag;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMemberLimit() {
        return memberLimit;
    }

    public long getMemberTimetag() {
        return memberTimetag;
    }
}
