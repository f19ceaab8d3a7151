/*
 * Turns incoming bytes into response frames for the network handler. decode sets little-endian
 * order and repeatedly asks the handler for one frame, adding each valid frame to the output list.
 * A null frame ends the call. An invalid frame or a PacketParseException goes through reportError,
 * which notifies the handler, clears the buffer and restarts the connection. An
 * IllegalArgumentException is passed to the handler and rethrown without a restart.
 */
package com.netease.nimlib.push.net.codec;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.tcp.codec.ByteDecoder;
import com.netease.nimlib.push.net.NetHandler;
import com.netease.nimlib.push.net.trace.PacketTracer;
import com.netease.nimlib.push.packet.parse.PacketParseException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import com.netease.nimlib.push.net.ConnectionManager;

public class PacketDecoder extends ByteDecoder {
    private NetHandler handler;

    public PacketDecoder(NetHandler handler) {
        this.handler = handler;
    }

    private ByteBuffer asBuffer(ByteBuffer origin) {
        return origin;
    }

    @Override
    public void decode(ByteBuffer byteBuff, List<Object> objList) throws Exception {
        ByteBuffer buffer = this.asBuffer(byteBuff);
        // asBuffer returns the same object, so this byte order is set on the caller's buffer and
        // stays set after decode returns.
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        while (buffer.remaining() > 0) {
            try {
                BaseResponse.Frame frame = this.handler.decodeFrame(buffer);
                if (frame == null) {
                    return;
                }

                // Runs once for each decoded frame, valid or not, before the validity check.
                PacketTracer.getInstance().verify();
                if (frame.isValid()) {
                    objList.add(frame);
                } else {
                    TaggedLogger.f(StringDecoder.decode("PceaedrkeDcot"), StringDecoder.decode("Pceo ve swaDce kh noettradsd lkinearcrpdcaaei"));
                    // A frame without a packet is reported with type and code 0.
                    byte response_type = (frame.packet == null) ? (0) : (frame.packet.getType());
                    int response_cd = (frame.packet == null) ? (0) : ((int)frame.packet.getCode());
                    String response_desc = StringDecoder.decode("peve crknhdaedii tlaa");
                    // reportError has cleared the buffer, so returning here drops any bytes that
                    // were still left in this call.
                    this.reportError(buffer, response_type, response_cd, response_desc);
                    return;
                }

            } catch (PacketParseException px) {
                TaggedLogger.e(StringDecoder.decode("PceaedrkeDcot"), StringDecoder.decode("UceE,x=tcnnoxapepik") + px.getMessage(), px);
                this.reportError(buffer, (byte)0, 0, px.getMessage());
                // Breaks out of the loop after the buffer was cleared, which ends decoding just as
                // the invalid-frame return does.
                break;
            } catch(IllegalArgumentException iae) {
                TaggedLogger.e(StringDecoder.decode("PceaedrkeDcot"), StringDecoder.decode("Irx,atnlc=mogiuxEgltpeeneleA") + iae.getMessage(), iae);
                this.handler.onDecodeError(buffer, 0, 0, iae.getMessage());
                // No buffer clear and no connection restart happen on this path; the exception
                // reaches whoever called decode.
                throw iae;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.handler.reset();
    }

    private void reportError(ByteBuffer buff, int type, int cd, String desc) {
        String tag = StringDecoder.decode("PceaedrkeDcot");
        StringBuilder builder = new StringBuilder();
        BuilderAppender.appendFields("oeine,ctdpen =secoddoix ", builder, type, ",cd =i", cd);
        TaggedLogger.d(tag, builder.append(StringDecoder.decode(", desc=")).append(desc).toString());
        // The handler is notified before clear, so it still sees the buffer's current position and
        // limit.
        this.handler.onDecodeError(buff, type, cd, desc);
        buff.clear();
        ConnectionManager.getInstance().restart();
    }
}
