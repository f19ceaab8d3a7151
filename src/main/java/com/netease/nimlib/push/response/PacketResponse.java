/*
 * Handles service 4 responses for commands 1, 2, 10 and 11 by unwrapping an embedded packet. It
 * reads a timestamp and then a header, and sets the header's flag. It returns a new body made of
 * that header followed by the rest of the input.
 */
package com.netease.nimlib.push.response;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.pack.PacketBuilder;

@HandlerAnnotation(serviceId = 4, commandIds = {"1", "2", "10", "11"})
public class PacketResponse extends BaseResponse {
    
    private long timestamp;
    
    private PacketHeader header;
    
    public long getTimestamp() {
        return timestamp;
    }
    
    @Override
    public PacketBody process(PacketBody body) throws Exception {
        this.timestamp = body.readLong();

        header = new PacketHeader();
        header.readFrom(body);

        // An outer command id of 2 sets the flag to 0; commands 1, 10 and 11 set it to 1.
        if (packet.getCommandId() == 2) {
            header.setFlag((short) 0);
        } else {
            header.setFlag((short) 1);
        }

        // Headers for service 13 are logged at debug level and all others at info.
        if (header.getServiceId() == 13) {
            Logger.debug(StringDecoder.decode("e  pbkee:tmdcaded") + header);
        } else {
            Logger.info(StringDecoder.decode("e  pbkee:tmdcaded") + header);
        }

        PacketBuilder response = new PacketBuilder();
        response.putHeader(header);
        response.putBuffer(body.remainingBuffer());

        return new PacketBody(response.build());
    }
    
    public PacketHeader getHeader() {
        return header;
    }
}
