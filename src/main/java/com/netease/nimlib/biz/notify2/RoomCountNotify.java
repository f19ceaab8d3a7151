package com.netease.nimlib.biz.notify2;

import listutil.ListAppender;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * The timestamp comes before the member count here, the reverse of RoomMemberSync. The read order
 * must match this layout.
 */
@HandlerAnnotation(service = 8, command = "109")
public class RoomCountNotify extends BaseResponse
{
    private long timestamp;
    private List<LoginPacket> members;

    public List<LoginPacket> getMembers()
    {
        return members;
    }

    /** The team list handler's name for the entries: one team property each. */
    public List<LoginPacket> getTeams()
    {
        return members;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        timestamp = body.readLong();
        int size = body.readInt();
        // Empty, not null, for a zero or negative count.
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}
        return null;
    }

    public long getTimestamp()
    {
        return timestamp;
    }
}
