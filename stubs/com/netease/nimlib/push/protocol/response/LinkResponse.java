/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.protocol.response;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.pack.PacketBody;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat room's link addresses: the server's answer to a LinkRequest (a count, then the addresses as text), or
 * built by ChatRoomLinkManager from the app's IndependentModeCallback.
 */
public class LinkResponse extends BaseResponse {
    private List<String> linkAddresses;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int count = body.readSize();
        List<String> addresses = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            addresses.add(body.readString());
        }
        linkAddresses = addresses;
        return null;
    }

    public List<String> getLinkAddresses() {
        return linkAddresses;
    }

    public void setLinkAddresses(List<String> linkAddresses) {
        this.linkAddresses = linkAddresses;
    }
}
