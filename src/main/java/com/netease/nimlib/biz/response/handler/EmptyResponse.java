/*
 * Handles the id 6, version "35" response without reading any of its body; process always returns
 * null. When a header is present, it logs a banner with the command id and the status code,
 * followed by a title line.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(id = 6, version = "35")
public class EmptyResponse extends BaseResponse {

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        Packet p = getPacket();
        // A null header skips both log calls, because the banner needs the packet and its command
        // id.
        if (p != null) {
            Logger.log(LogHelper.logBanner("**gR ****Cn **Ate** ei**tb**a**eg*n**o*s*p*nA****Ies**h", p), p.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logTitle(StringDecoder.decode("**gR ***Aae***no***Ce**es**t**t *e* d*n**h**np**AI*s*"));
        }
        return null;
    }
}
