package actions;

import com.netease.nimlib.biz.e.batch.SortedItemListResponseAlt;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.Comparator;

/**
 * The order a batch response sorts its items in; kind 1 is {@link SortedItemListResponseAlt}'s
 * (by the long at key 7), the only kind its callers use.
 */
public final class AfterCallAction implements Comparator<LoginPacket> {

    public final int kind;

    public AfterCallAction(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LoginPacket a, LoginPacket b) {
        return SortedItemListResponseAlt.compareItems(a, b);
    }
}
