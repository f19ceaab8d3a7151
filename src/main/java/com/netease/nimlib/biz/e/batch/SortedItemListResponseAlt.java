package com.netease.nimlib.biz.e.batch;

import app.call.ui.CallMediaHelper;

import app.util.log.LogHelper;

import actions.AfterCallAction;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One parser is shared by commands 4, 9 and 17.
 */
@HandlerAnnotation(service = 4, commands = {"4", "9", "17"})
public class SortedItemListResponseAlt extends BaseResponse {

    private List<LoginPacket> items;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int i = 0;
        int count = body.readInt();
        items = new ArrayList<>();
        while (i < count) {
            i = CallMediaHelper.appendEncodedPacket(body, items, i, 1);
        }

        // 日志
        Packet packet = getPacket();
        // Logging runs before the sort, so the logged list shows the received order. It is skipped
        // when there is no packet or logging is off.
        if (packet != null && Logger.isEnabled()) {
            Logger.log(LogHelper.logAndGetByte("**css ***nee***rpn**ns***db**Mi*ye*S *a* ***e*ng**Uo**R*g", packet), packet.getCommand(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.log(packet.getService(), packet.getCommand(), StringDecoder.decode("size = ") + count);
            Logger.logValue(packet.getService(), packet.getCommand(), StringDecoder.decode("p ersitpytolr"), items);
            Logger.logLine(StringDecoder.decode("**css****ep **SM ** gn**re**d**Ue*n**s*R*e*dn****yno**a"));
        }

        // Sorting comes last, so getItems returns the sorted list.
        sortItems(items);
        return null;
    }

    private void sortItems(List<LoginPacket> items) {
        Collections.sort(items, new AfterCallAction(1));
    }

    // Orders by the long at key 7 and returns only the sign of the difference. For example, 10
    // against 12 gives -1, and equal values give 0.
    private static int compareByTime(LoginPacket itemI, LoginPacket itemJ) {
        long timestampI = itemI.getLong(7);
        long timestampJ = itemJ.getLong(7);

        long delta = timestampI - timestampJ;

        return delta == 0 ? 0 : delta > 0 ? 1 : -1;
    }

    public static int compareItems(LoginPacket itemI, LoginPacket itemJ) {
        return compareByTime(itemI, itemJ);
    }

    public List<LoginPacket> getItems() {
        return items;
    }
}
