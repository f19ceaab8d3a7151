/*
 * Decodes the reply tagged service 23, command 1: two encoded entries followed by a counted list
 * of entries. The first entry is kept as the header. From the second, only an int and a long are
 * taken, by position, before it is dropped. The getters return these values after process runs.
 */
package com.netease.nimlib.biz.sync;

import listutil.ListAppender;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 23, command = "1")
public class TeamDetail extends BaseResponse
{
    private LoginPacket header;
    private int code2;
    private long timestamp;
    private List<LoginPacket> members;

    public LoginPacket getHeader()
    {
        return header;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        header = PacketCodec.readLoginPacket(body);
        LoginPacket info = PacketCodec.readLoginPacket(body);
        // The int sits at index 1 and the long at index 2 of the second entry. The entry itself is
        // not stored, so any other value in it is lost once this method returns.
        code2 = info.readIntAt(1);
        timestamp = info.readLongAt(2);
        int size = body.readInt();
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}
        return null;
    }

    public int getCode2()
    {
        return code2;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public List<LoginPacket> getMembers()
    {
        return members;
    }
}
