/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response.result;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

/**
 * The answer to the push-token register packet (RegisterPacketBuilder, service 3 command 1): only its status
 * counts (PushTokenManager reads isHttpOk / getHttpStatus); the body carries nothing the app reads.
 */
@HandlerAnnotation(serviceId = 3, commands = "1")
public class ResponseResult extends BaseResponse {

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        return null;
    }
}
