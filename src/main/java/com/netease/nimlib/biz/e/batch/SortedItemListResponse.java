package com.netease.nimlib.biz.e.batch;

import app.call.ui.CallMediaHelper;

import lobby.GameLobbyList;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@HandlerAnnotation(service = 4, commands = "6")
public class SortedItemListResponse extends BaseResponse {

    private List<LoginPacket> items;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int i = 0;
        int count = body.readInt();
        items = new ArrayList<>();
        while (i < count) {
            i = CallMediaHelper.appendEncodedPacket(body, items, i, 1);
        }

        // Sorting runs after every item is read, so getItems returns them in comparator order, not
        // received order.
        sortItems(items);
        return null;
    }

    private void sortItems(List<LoginPacket> items) {
        Collections.sort(items, new GameLobbyList(3));
    }

    /**
     * Orders by the long at key 0 and returns only -1, 0 or 1 by sign. For example, 5 against 3
     * gives 1, and equal values give 0.
     */
    private static int compareByTime(LoginPacket itemI, LoginPacket itemJ) {
        long timestampI = itemI.getLong(0);
        long timestampJ = itemJ.getLong(0);

        return timestampI == timestampJ ? 0 : timestampI - timestampJ > 0 ? 1 : -1;
    }

    public static int compareItems(LoginPacket itemI, LoginPacket itemJ) {
        return compareByTime(itemI, itemJ);
    }

    public List<LoginPacket> getItems() {
        return items;
    }
}
