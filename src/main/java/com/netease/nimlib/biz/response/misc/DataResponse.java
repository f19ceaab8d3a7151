/*
 * Handles the service-6, command-28 reply by keeping two things from the same body: a copy of its
 * buffer's array and the packed record decoded from it. toString joins the header, the code field
 * and the record into one line.
 */
package com.netease.nimlib.biz.response.misc;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;

import java.util.Arrays;

@HandlerAnnotation(serviceId = 6, commandId = "28")
public class DataResponse extends BaseResponse {
    private byte[] data;
    private LoginPacket loginPacket;

    public byte[] getData() {
        return data;
    }

    public LoginPacket getLoginPacket() {
        return loginPacket;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        byte[] d = body.getBuffer().array();
        // Copying with the full length gives data its own array of the same size, so later writes
        // to the body's buffer do not show through getData.
        data = Arrays.copyOf(d, d.length);
        loginPacket = PacketDecoder.readLoginPacket(body);
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Goye=reeii{McatotsepShlerexosnPdR"))
                .append(packet)
                .append(StringDecoder.decode(", cdIa=k"));
        // packet and code are not declared in this class; they come from BaseResponse, and the
        // code is appended with its label before the record.
        BuilderAppender.appendField(builder, code, ",rTScxyo=leimtogaP i");
        builder.append(loginPacket).append('}');
        return builder.toString();
    }
}
