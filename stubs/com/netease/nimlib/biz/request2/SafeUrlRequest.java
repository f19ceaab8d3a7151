/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.request2;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * Asks the IM server for the safe (signed) form of a file url: either the url itself (DownloadManager2, for an
 * IM url before downloading it) or the file service's raw request buffer (HighAvailableFcsManager). The answer
 * is a biz.e.e.SafeUrlResponse. The command id is not given in the tree: numbered after the misc service's
 * commands the tree's requests and responses use.
 */
public class SafeUrlRequest extends BaseRequest {
    private final String url;
    private final byte[] buffer;

    public SafeUrlRequest(String url) {
        this.url = url;
        this.buffer = null;
    }

    public SafeUrlRequest(byte[] buffer) {
        this.url = null;
        this.buffer = buffer;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        if (buffer != null) {
            packet.put(buffer);
        } else {
            packet.put(url);
        }
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 41;
    }
}
