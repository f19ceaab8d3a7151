/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.ipc.session.ChunkedPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * One link to the IM server (the push link, or a chat room's link). No IM server is reachable from
 * here, so a link never comes up: it keeps the address it was given, reports itself as not
 * connected and drops what is sent on it (the senders' own timeouts answer their requests). No
 * callback is ever made, since nothing arrives.
 */
public class ConnectionManager {

    /** Which link: the account's push link or a chat room's. */
    public enum LinkType {
        DEFAULT,
        CHATROOM
    }

    /** What a link tells its owner: a frame read, connected, disconnected, a link error. */
    public interface LinkCallback {
        void onConnected();

        void onDisconnected();

        void onError(int code, Throwable e);

        /** A frame read from the push link. */
        default void onPacketSent(BaseResponse.Frame frame) {
        }

        /** A frame read from a chat room's link. */
        default void onFrame(BaseResponse.Frame frame) {
        }
    }

    private static volatile ConnectionManager pushLink;

    private final LinkCallback callback;
    private final LinkType linkType;
    private final String key;
    private final String token;
    private volatile LbsAddress address;
    private volatile boolean ipcConnected;

    /** The push link (a null type is the push link). */
    public ConnectionManager(LinkCallback callback, LinkType linkType) {
        this(callback, linkType, null, null);
    }

    /** A link of this type; a chat room's carries its room key and token. */
    public ConnectionManager(LinkCallback callback, LinkType linkType, String key, String token) {
        this.callback = callback;
        this.linkType = linkType == null ? LinkType.DEFAULT : linkType;
        this.key = key;
        this.token = token;
        if (this.linkType == LinkType.DEFAULT) {
            pushLink = this;
        }
    }

    /** The push link (the last one made), or a fresh one that nothing listens to. */
    public static ConnectionManager getInstance() {
        ConnectionManager link = pushLink;
        return link != null ? link : new ConnectionManager(null, LinkType.DEFAULT);
    }

    public LinkType getLinkType() {
        return linkType;
    }

    /** Connects to this address: the address is kept; no server answers. */
    public void connect(LbsAddress address) {
        this.address = address;
        Logger.info("link " + linkType + " to " + address + ": no IM server here, not connected");
    }

    /** Connects to the address the address service chose (LbsConnectionManager's handoff). */
    public void connectTo(LbsAddress address) {
        connect(address);
    }

    /** Starts a chat room link to this address; true when the start was taken. */
    public boolean start(LbsAddress address) {
        connect(address);
        return address != null;
    }

    /** Reconnects to the last address. */
    public void restart() {
        LbsAddress last = address;
        if (last != null) {
            connect(last);
        }
    }

    public void resume() {
        restart();
    }

    /** Drops the link; the address is kept for a later resume. */
    public void resetConnection() {
    }

    public void refresh(boolean removeHeartbeat) {
    }

    public void onNetworkChanged() {
    }

    public void setIpcConnected(boolean connected) {
        this.ipcConnected = connected;
    }

    /** Closes the link (reason for the log). */
    public void close(boolean clear, String reason) {
        Logger.info("link " + linkType + " closed: " + reason);
        if (clear) {
            address = null;
        }
    }

    public void stop() {
        close(false, "stop");
    }

    public void shutdown() {
        close(true, "shutdown");
    }

    public void release() {
        close(true, "release");
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isAlive() {
        return false;
    }

    public LbsAddress getAddress() {
        return address;
    }

    public LbsAddress getLbsAddress() {
        return address;
    }

    /** The server address as host:port, "" when there is none. */
    public String getServerAddress() {
        LbsAddress current = address;
        return current == null ? "" : current.host + ":" + current.port;
    }

    /** The report tags gathered on this link: none, since nothing goes over it. */
    public List<String> getTags() {
        return new ArrayList<>();
    }

    public void send(BaseRequest request) {
        Logger.info("link " + linkType + " not connected, request dropped");
    }

    public void send(ChunkedPacket packet) {
        Logger.info("link " + linkType + " not connected, packet dropped");
    }
}
