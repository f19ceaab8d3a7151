/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.transport;

import com.netease.nimlib.net.connect.ConnectFuture;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

/** A link channel (the TCP socket or the WebSocket): connects, finishes the connect, writes packets. */
public interface PushCallback {
    boolean isConnected();

    void finishConnect() throws Exception;

    boolean connect(SocketAddress address) throws Exception;

    void write(ByteBuffer packet, ConnectFuture callback);
}
