/*
 * Decodes the reply tagged service 3, command 115: one encoded entry followed by a long version,
 * read in that order. The fields are package-private, so classes in the same package can read them
 * directly as well as through the getters.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;

@HandlerAnnotation(service = 3, command = "115")
public class ChatRoomInfo2 extends BaseResponse
{
    LoginPacket info;
    long version;

    public LoginPacket getInfo()
    {
        return info;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {

        info = PacketCodec.readLoginPacket(body);
        version = body.readLong();
        return null;
    }

    public long getVersion()
    {
        return version;
    }
}
