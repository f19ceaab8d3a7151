/*
 * Parses the service 2, command 2 response. It first reads a login property packet and turns it
 * into a PushConfig. It then optionally reads a count-prefixed list of online clients and a
 * trailing packet whose tags set two push options. The body is read strictly in sequence, so each
 * step relies on the previous one having consumed its part. Results are exposed through getters
 * after process, and logging happens only when a packet header is attached.
 */
package com.netease.nimlib.push.response;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.OnlineClient;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.PushConfig;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.pack.LoginPacketReader;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;

/**
 * 客户端列表响应
 */
@HandlerAnnotation(serviceId = 2, commandIds = "2")
public class ClientListResponse extends BaseResponse {

    private LoginPacket loginPacket;

    /**
     * Stays null when the body ends after the first packet or when the count is zero or negative.
     */
    private ArrayList<OnlineClient> clients;

    private PushConfig config;

    private PacketBody response;

    public PacketBody getResponse() {
        return response;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        this.response = body;

        LoginPacket packet = LoginPacketReader.read(body);
        this.loginPacket = packet;

        PacketHeader responsePacket = getPacket();
        if (responsePacket != null) {
            Logger.logLine(
                    LogHelper
                            .logAndGetByte(
                                    "**is ***Rb***ne** n**L **p**o**n*g*i**so***e**g*e",
                                    responsePacket), responsePacket.getCommandId(), StringDecoder.decode("code = ")
                            + (int) getHttpStatus());

            Logger.logObject(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("loieRgpn"), packet);
        }

        // The config is built from the first packet before the optional trailer is read, so the
        // trailer's tags 110 and 111 are applied on top of it afterwards.
        this.config = PushConfig.fromPacket(packet);

        // Everything after the first packet is optional; the available() checks let a short body
        // stop parsing early instead of reading past its end.
        if (body.available() > 0) {
            int clientNum = body.readSize();
            // The raw packets are collected only so they can be logged as one list alongside the
            // converted clients.
            ArrayList<LoginPacket> list = new ArrayList<LoginPacket>();
            if (clientNum > 0) {
                this.clients = new ArrayList<OnlineClient>(clientNum);
                for (int i = 0; i < clientNum; i++) {
                    LoginPacket lp = LoginPacketReader.read(body);
                    list.add(lp);
                    clients.add(OnlineClient.fromPacket(lp));
                }
                if (responsePacket != null) {
                    Logger.logObject(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("clients"), list);
                }
            }
            // For example, a body with one packet, a count of 2, two client packets and one more
            // packet yields two clients and a config whose two options come from that last
            // packet's tags 110 and 111.
            if (body.available() > 0) {
                LoginPacket lp = LoginPacketReader.read(body);
                if (responsePacket != null) {
                    Logger.logObject(responsePacket.getServiceId(), responsePacket.getCommandId(), StringDecoder.decode("puhs"), lp);
                }
                config.setPrimaryOption(lp.getInteger(110));
                config.setSecondaryOption(lp.getInteger(111));
            }
        }

        if (responsePacket != null) {
            Logger.logBanner(StringDecoder.decode("**is****sd** o***e***e**p** *g*L*o*n** n**Rn*e*"));
        }

        return null;

    }

    public LoginPacket getLoginPacket() {
        return loginPacket;
    }

    public ArrayList<OnlineClient> getClients() {
        return clients;
    }

    public PushConfig getConfig() {
        return config;
    }

    /** The login data PushLoginManager reads its token from; the answer's tag for the token is not told, so none is read. */
    public LoginData getLoginData() {
        return loginData;
    }

    private final LoginData loginData = new LoginData();

    /** The token the login answer hands out (null: not read, see getLoginData). */
    public static class LoginData {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
