/*
 * Handles the response registered under id 6, version "38" by logging it only. process reads
 * nothing from the body and always returns null. When a header is set, it logs a banner with the
 * command id and the getHttpStatus value, then a closing title.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(id = 6, version = "38")
public class DisconnectResponse extends BaseResponse {

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        Packet p = getPacket();
        // Without a header nothing is logged, which keeps getCommandId from being called on null.
        if (p != null) {
            Logger.log(LogHelper.logBanner("**pme****Spi***rs***t **ts**on**R**e*Sg*b*e *aA***e nI*o", p), p.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logTitle(StringDecoder.decode("**pme*** rn***oed**Ap***R**ts**s** *t*I*S*o** n**ae*eS"));
        }
        return null;
    }
}
