/*
 * Builds a service 0x06, command 0x04 request carrying the account string, then a LoginPacket with
 * an enabled flag and a password.
 */
package com.netease.nimlib.biz.request2;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class SettingRequest extends BaseRequest {
    private String account;
    private boolean enabled;
    private String pwd;

    /**
     * The one-argument form delegates with enabled set to false and the decoded default password.
     */
    public SettingRequest(String account) {
        this(account, false, StringDecoder.decode(""));
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.put(account);
        LoginPacket setRestBody = new LoginPacket();
        // The boolean is sent as an int under key 1: 1 for true, 0 for false.
        setRestBody.put(1, enabled ? 1 : 0);
        setRestBody.put(2, pwd);
        packet.put(setRestBody);

        return packet;
    }

    public SettingRequest(String account, boolean enabled, String pwd) {
        this.account = account;
        this.enabled = enabled;
        // A null password is replaced by the same decoded default the one-argument constructor
        // uses.
        this.pwd = (pwd == null ? StringDecoder.decode("") : pwd);
    }

    @Override
    public byte getServiceId() {
        return 0x06;
    }

    @Override
    public byte getCommandId() {
        return 0x04;
    }
}
