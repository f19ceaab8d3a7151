/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response.team;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;

/**
 * The IM server's answer to a team-create request: the new team's property and the accounts the
 * answer lists. Its service/command numbers and body layout are not told in the tree (no
 * handler annotation; no registry in the tree registers it); the body is read as the property, then a
 * counted list of accounts.
 */
public class TeamCreateNotify extends BaseResponse {
    private LoginPacket teamProperty;
    private ArrayList<String> accounts = new ArrayList<>();

    public LoginPacket getTeamProperty() {
        return teamProperty;
    }

    public ArrayList<String> getAccounts() {
        return accounts;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        teamProperty = PacketCodec.readLoginPacket(body);
        int size = body.readInt();
        accounts = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            accounts.add(body.readString());
        }
        return null;
    }
}
