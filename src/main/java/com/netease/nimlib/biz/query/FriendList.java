/*
 * Decodes the reply tagged service 3, command 16 into the list getMembers returns: a count, then
 * that many entries. Each call to process replaces the list with a new one rather than adding to
 * the old one.
 */
package com.netease.nimlib.biz.query;

import listutil.ListAppender;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.data.LoginPacket;

import java.util.ArrayList;
import java.util.List;

@HandlerAnnotation(service = 3, command = "16")
public class FriendList extends BaseResponse
{
    private List<LoginPacket> members;

    public List<LoginPacket> getMembers()
    {
        return members;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        // A zero or negative count leaves the new list empty.
        int size = body.readInt();
        members = new ArrayList<>();
        // the appender reads entries from the body into the list and returns the next index
        for (int i = 0; i < size; i = ListAppender.appendNext(body, members, i, 1)) {}
        return null;
    }
}
