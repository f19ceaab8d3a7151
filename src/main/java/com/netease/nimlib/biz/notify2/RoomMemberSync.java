/*
 * Parses the reply registered for service 8, command "10": a counted list of LoginPacket entries
 * followed by a long timestamp. This is the same layout as the command "11" reply without its
 * leading id and trailing flag, and nothing is logged.
 */
package com.netease.nimlib.biz.notify2;

import listutil.ListAppender;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 8, command = "10")
public class RoomMemberSync extends BaseResponse
{
    /**
     * Null until process runs.
     */
    private List<LoginPacket> members;
    private long timestamp;

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        // The count comes first and the timestamp last, and a count of zero or less leaves the
        // list empty.
        int size = body.readInt();
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}

        timestamp = body.readLong();

        return null;
    }

    public List<LoginPacket> getMembers()
    {
        return members;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
