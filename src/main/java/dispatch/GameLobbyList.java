package dispatch;

import app.dispatch9.HandlerTable;

import io.agora.rtc2.Constants;

/**
 * The network types (the engine's NETWORK_TYPE_* values), each with the {@code @MethodRank} of the
 * handler it goes to: DISCONNECTED is 12 (AgoraOtherEventHandler.onNetworkTypeDisconnected); the others
 * are numbered around it in the engine's order (UNKNOWN 11 ... MOBILE_5G 18) and have no handler yet.
 * AgoraEventHandler's network-type callback looks them up.
 */
public final class GameLobbyList extends HandlerTable {
    public GameLobbyList() {
        put(Constants.NETWORK_TYPE_UNKNOWN, 11, "NETWORK_TYPE_UNKNOWN");
        put(Constants.NETWORK_TYPE_DISCONNECTED, 12, "NETWORK_TYPE_DISCONNECTED");
        put(Constants.NETWORK_TYPE_LAN, 13, "NETWORK_TYPE_LAN");
        put(Constants.NETWORK_TYPE_WIFI, 14, "NETWORK_TYPE_WIFI");
        put(Constants.NETWORK_TYPE_MOBILE_2G, 15, "NETWORK_TYPE_MOBILE_2G");
        put(Constants.NETWORK_TYPE_MOBILE_3G, 16, "NETWORK_TYPE_MOBILE_3G");
        put(Constants.NETWORK_TYPE_MOBILE_4G, 17, "NETWORK_TYPE_MOBILE_4G");
        put(Constants.NETWORK_TYPE_MOBILE_5G, 18, "NETWORK_TYPE_MOBILE_5G");
    }
}
