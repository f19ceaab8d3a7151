/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.e.e;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.nio.charset.StandardCharsets;

/**
 * The answer to a request2.SafeUrlRequest (kept in the shrunk package its readers import): the
 * server's bytes, handed raw to the file service (getData) or read as the safe url (getRedirectUrl;
 * the tree does not tell the body's layout; the UTF-8 text of the bytes is taken).
 */
@HandlerAnnotation(serviceId = 6, commands = "41")
public class SafeUrlResponse extends BaseResponse {
    private byte[] data;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        data = body.readBytes();
        return null;
    }

    public byte[] getData() {
        return data;
    }

    /** The safe url, or null when the answer carries none. */
    public String getRedirectUrl() {
        return data == null || data.length == 0 ? null : new String(data, StandardCharsets.UTF_8);
    }
}
