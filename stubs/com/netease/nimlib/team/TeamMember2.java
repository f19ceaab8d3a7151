/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.team;

import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

/** A team member as the SDK keeps it: the public TeamMember plus its team id, role and valid flag. */
public class TeamMember2 implements TeamMember {

    // The tree tells no tag of the member property; the fields keep their defaults when one
    // is read from the IM server's packet (no IM server is reachable here).
    private String tid;
    private String account;
    private String teamNick;
    private TeamMemberType type = TeamMemberType.Normal;
    private String invitor;
    private long joinTime;
    private long updateTime;
    private int validFlag;

    public static TeamMember2 fromProperty(LoginPacket property) {
        return new TeamMember2();
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public String getTeamNick() {
        return teamNick;
    }

    public TeamMemberType getType() {
        return type;
    }

    public void setType(TeamMemberType type) {
        this.type = type;
    }

    public String getInvitor() {
        return invitor;
    }

    public void setInvitor(String invitor) {
        this.invitor = invitor;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }
}
