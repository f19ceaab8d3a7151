/*
 * Handles the service-6, command-31 reply. It decodes one packed record, builds an LbsInfo from it
 * stamped with the local receive time, and sends that info straight on as a UserInfoRequest
 * through the push service. Logging runs only when a packet header is attached and does not change
 * what is sent.
 */
package com.netease.nimlib.biz.response.misc;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request2.UserInfoRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.lbs.model.LbsInfo;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;

@HandlerAnnotation(serviceId = 6, commandId = "31")
public class LbsInfoResponse extends BaseResponse {
    private LbsInfo lbsInfo;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // Taken before decoding and logging, so the stamp marks when handling began.
        long ts = System.currentTimeMillis();
        LoginPacket packet = PacketDecoder.readLoginPacket(body);
        Packet pkt = getPacket();
        if (pkt != null) {
            Logger.log(LogHelper.logAndGetByte("**ein***ty***Mf***ti**N**Ie* g*c*****e*bo**D **t* ", pkt),
                    pkt.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.log(pkt.getServiceId(), pkt.getCommandId(), StringDecoder.decode("prptroye"), packet);
            Logger.info(StringDecoder.decode("**ei****ce***td**D **e**In*M**t*N*o*  *****yf**t"));
        }
        // The send happens inside process, so each reply of this kind triggers one outgoing
        // request. An exception from decoding or from fromPacket stops process before anything is
        // sent.
        lbsInfo = LbsInfo.fromPacket(packet);
        lbsInfo.setTime(ts);
        PushService.getInstance().send(new ChunkedPacket(new UserInfoRequest(lbsInfo)));
        return null;
    }
}
