/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response.team;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.pack.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM server's answer to a team member query: the member properties and, per member, the time it
 * was invited or joined. Its service/command numbers and body layout are not told in the tree
 * (no handler annotation; no registry in the tree registers it); the body is read as a counted list of
 * member properties, then a counted list of times.
 */
public class TeamMemberListNotify extends BaseResponse {
    private List<LoginPacket> members = new ArrayList<>();
    private List<Long> timestamps = new ArrayList<>();

    public List<LoginPacket> getMembers() {
        return members;
    }

    public List<Long> getTimestamps() {
        return timestamps;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int size = body.readInt();
        members = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LoginPacket member = new LoginPacket();
            body.unpack(member);
            members.add(member);
        }
        int count = body.readInt();
        timestamps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            timestamps.add(body.readLong());
        }
        return null;
    }
}
