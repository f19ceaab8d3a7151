/*
 * Builds the login authentication request from an account and password, sent as service 0x06,
 * command 0x1B. buildPacket puts both values into one tagged LoginPacket, logs an account-only
 * copy between two banner lines, and returns the packet.
 */
package com.netease.nimlib.biz.request2;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class AccountAuthRequest extends BaseRequest {

    private String account;
    private String pwd;

    /**
     * Both values are stored as given and only read when buildPacket runs.
     */
    public AccountAuthRequest(String account, String pwd) {
        this.account = account;
        this.pwd = pwd;
    }

    @Override
    public Packet buildPacket() {
        // Tag 0 carries the account and tag 1 the password. A separate LoginPacket holding only
        // the account is logged, so the password does not appear in the log.
        LoginPacket loginPacket1 = new LoginPacket();
        loginPacket1.put(0, account);
        loginPacket1.put(1, pwd);
        LoginPacket logPacket = new LoginPacket();
        logPacket.put(0, account);
        Logger.logBanner(StringDecoder.decode("**Aoui***tns***GCt***rq***fe**yg*ee**R*pb*g*i*  *naGe*** p*"));
        Logger.logRequest(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), logPacket);
        Logger.logBanner(StringDecoder.decode("**Aou ***pi ***GRd**tg***yt**Cn*ee*Gs*a* ***r*qn**pe**f*e"));
        // The whole tagged packet becomes a single nested entry of the outgoing Packet.
        return new Packet().put(loginPacket1);
    }

    @Override
    public byte getServiceId() {
        // The service and command ids together select this request type.
        return 0x06;
    }

    @Override
    public byte getCommandId() {
        return 0x1B;
    }
}
