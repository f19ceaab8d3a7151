package lobby;

import com.netease.nimlib.biz.e.batch.SortedItemListResponse;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.Comparator;

/**
 * The order a batch response sorts its items in; kind 3 is {@link SortedItemListResponse}'s
 * (by the long at key 0), the only kind its callers use.
 */
public final class GameLobbyList implements Comparator<LoginPacket> {

    public final int kind;

    public GameLobbyList(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LoginPacket a, LoginPacket b) {
        return SortedItemListResponse.compareItems(a, b);
    }
}
