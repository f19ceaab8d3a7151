/*
 * Decodes the reply tagged service 3, command 110, whose body is a single encoded entry. getInfo
 * returns it, or null before process has run. Nothing after the entry is read.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;

@HandlerAnnotation(service = 3, command = "110")
public class ContactInfo extends BaseResponse
{
    private LoginPacket info;

    public LoginPacket getInfo()
    {
        return info;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {

        info = PacketCodec.readLoginPacket(body);
        return null;
    }

}
