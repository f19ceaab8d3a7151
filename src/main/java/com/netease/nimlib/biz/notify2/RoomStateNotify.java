/*
 * Decodes the notification tagged service 8, command 126, whose body is a counted list of entries
 * followed by one long. getTotal and getTimestamp both return that long, and getMembers returns
 * the list. None of them is filled until process runs. With a packet attached, the list and the
 * long are logged as one section.
 */
package com.netease.nimlib.biz.notify2;

import listutil.ListAppender;
import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 8, command = "126")
public class RoomStateNotify extends BaseResponse
{
    private long total;
    private List<LoginPacket> members;

    public List<LoginPacket> getMembers()
    {
        return members;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        // Unlike the reply with command 11, there is no leading id here: the count is the first
        // value in the body.
        int size = body.readInt();
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}
        // Read only after every entry has been consumed, so it is the last value taken from the
        // body.
        total = body.readLong();
        Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.beginSection("**cepg***yMon***as **Mre**Tn**ne**mb*y *m**e*s**e**Rei*S *b*", packet),
                    packet.getSessionId(), StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.logList(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("members"), members);
            Logger.log(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("t=  matige") + total);
            Logger.logEnd(StringDecoder.decode("**cepd***Mbs***ne ** Me**ye**ys**m *a**R*e*T*r*noS*me**n**"));
        }
        return null;
    }

    public long getTotal()
    {
        return total;
    }

    /** The long read after the members, which the reply logs as its time tag (the team handlers' name). */
    public long getTimestamp()
    {
        return total;
    }
}
