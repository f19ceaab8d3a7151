/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * A team as the SDK keeps it: the public Team plus the sync marks (valid flag, member flag, member
 * timetag). Built from the IM server's team property; no IM server is reachable here.
 */
public class Team2 implements Team {

    // Property tags read from the tree: 1 is the team id (TeamListSaveHandler), 8 and 13 the two flags
    // it requires nonzero before a batch save, read as valid flag and member flag (the two flags
    // TeamCreateHandler sets to 1). The tree tells no other tag, so the other fields keep
    // their defaults.
    private static final int TAG_ID = 1;
    private static final int TAG_VALID_FLAG = 8;
    private static final int TAG_MEMBER_FLAG = 13;

    private String id;
    private String name;
    private String icon;
    private String creator;
    private int memberCount;
    private int memberLimit;
    private boolean allMute;
    private long createTime;
    private long memberTimetag;
    private int validFlag;
    private int memberFlag;

    public static Team2 fromProperty(LoginPacket property) {
        Team2 team = new Team2();
        if (property == null) {
            return team;
        }
        team.id = property.getString(TAG_ID);
        team.validFlag = property.getInteger(TAG_VALID_FLAG);
        team.memberFlag = property.getInteger(TAG_MEMBER_FLAG);
        return team;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public int getMemberLimit() {
        return memberLimit;
    }

    @Override
    public boolean isAllMute() {
        return allMute;
    }

    /** Still a member: the team is valid and the account's member flag is set. */
    @Override
    public boolean isMyTeam() {
        return validFlag == 1 && memberFlag == 1;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getMemberTimetag() {
        return memberTimetag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public void setMemberFlag(int memberFlag) {
        this.memberFlag = memberFlag;
    }
}
