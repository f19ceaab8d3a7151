/*
 * Handles the id 6, version "40" response by logging it; the body is left unread and process
 * always returns null. When a header is present, it logs a banner with its command id and the
 * getHttpStatus code, then a title line.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(id = 6, version = "40")
public class FailureResponse extends BaseResponse {

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        Packet p = getPacket();
        // Nothing is logged when no header has been set; the method still returns null normally.
        if (p != null) {
            Logger.log(LogHelper.logBanner("**eann***ne ***gRe** sb**Ap**eo**s *e**s*M*I*e*isR*gg**e**", p), p.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logTitle(StringDecoder.decode("**ean****Ien***eo***Ms**eR**gp**g**e*Re*e*  *sn***s dA*s"));
        }
        return null;
    }
}
