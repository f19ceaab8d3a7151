/*
 * Serializes outgoing requests for the network handler. A BaseRequest or a ChunkedPacket is paired
 * with its payload buffer and passed to the handler's encode, and the buffer it produces is
 * returned. Any other type raises EncodeException naming the class.
 */
package com.netease.nimlib.push.net.codec;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.net.tcp.codec.ByteEncoder;
import com.netease.nimlib.net.tcp.codec.EncodeException;
import com.netease.nimlib.push.net.NetHandler;

import java.nio.ByteBuffer;

public class PacketEncoder extends ByteEncoder<Object> {
    NetHandler handler;

    public PacketEncoder(NetHandler netHandler) {
        super(Object.class);
        this.handler = netHandler;
    }

    @Override
    public ByteBuffer encode(Object sth) throws Exception {
        if (sth instanceof BaseRequest) {
            BaseRequest req = (BaseRequest)sth;
            BaseRequest.PacketBuffer pkt_buff = new BaseRequest.PacketBuffer(req.getPacket(), req.buildPacket().getBuffer());
            return this.handler.encode(pkt_buff).getBuffer();
        }

        if (sth instanceof ChunkedPacket) {
            ChunkedPacket chunk_pkt = (ChunkedPacket)sth;
            BaseRequest.PacketBuffer pkt_buff = new BaseRequest.PacketBuffer(chunk_pkt.toPacket(), chunk_pkt.getPayloadBuffer());
            return this.handler.encode(pkt_buff).getBuffer();
        }

        // A null argument fails both instanceof tests, so getClass then throws
        // NullPointerException instead of EncodeException.
        throw new EncodeException(StringDecoder.decode("uttnrypsuept  puq :roees") + sth.getClass().getName());
    }
}
