/*
 * Handles the id 6, version "36" response: an int count, that many LoginPacket properties, then
 * one trailing property that carries state. Each listed property goes through AIUserParser and is
 * kept only when the parse is non-null. The trailing property supplies an int at key 1, which
 * becomes a flag, and a string at key 2.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.ai.AIUserParser;
import com.netease.nimlib.ai.model.AIUserImpl;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(id = 6, version = "36")
public class MultiResponse extends BaseResponse {

    private List<AIUserImpl> items;

    private boolean enabled;

    private String label;

    public List<AIUserImpl> getItems() {
        return items;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int size = body.readInt();
        items = new ArrayList<>();
        // Raw packets are kept apart from the parsed users, so the log shows every item read,
        // including those the parser returned null for.
        List<LoginPacket> packets = new ArrayList<>();
        for (int i=0; i<size; i++) {
            LoginPacket item = PackUtils.readProperty(body);
            packets.add(item);
            // Every one of the size properties is read even when parsing fails, which keeps the
            // body positioned at the trailing property.
            AIUserImpl user = AIUserParser.parse(item);
            if (user != null) {
                items.add(user);
            }
        }
        // a single property packet follows the list
        LoginPacket stateItem = PackUtils.readProperty(body);
        // Only the exact value 1 sets the flag; 0, 2 or any other int leaves it false.
        enabled = stateItem.getInt(1) == 1;
        label = stateItem.getString(2);
        Packet p = getPacket();
        if (p != null) {
            Logger.log(LogHelper.logBanner("**APoi***tas***Gye***ep***ge**Bg*es**e*Ib*R*e*  *nrsn*** U*", p), p.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logField(p.getServiceId(), p.getCommandId(), StringDecoder.decode("pLrpoeytstri"), packets);
            Logger.logField(p.getServiceId(), p.getCommandId(), StringDecoder.decode("pyyPgpeetrauorQer"), stateItem);
            Logger.logTitle(StringDecoder.decode("**APo ***Ue ***sed**tR***Be**yn*en*Gs*r* ***e*pa**Is**g*e"));
        }
        return null;
    }
}
