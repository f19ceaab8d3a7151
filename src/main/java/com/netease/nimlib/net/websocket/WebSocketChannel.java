/*
 * Adapts an OkHttp WebSocket to the same channel interface as the TCP path. open configures the
 * client with the listener, and connect starts an asynchronous handshake. The socket field is
 * filled in later through setSocket, and only then does the channel count as connected. Writes
 * copy bytes out of the packet and pass them to the client.
 */
package com.netease.nimlib.net.websocket;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.common.NetException;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketChannel implements com.netease.nimlib.net.transport.PushCallback {
    private final WebSocketConnection connection;
    private final WebSocketClient client;
    private final okhttp3.WebSocketListener listener;
    /**
     * Stays null until setSocket receives an opened socket; isConnected and write both depend on
     * it.
     */
    private WebSocket socket = null;

    public WebSocketChannel(WebSocketConnection connection, WebSocketListener listener) {
        this.connection = connection;
        client = new WebSocketClient();
        this.listener = listener;
    }

    public void setSocket(WebSocket socket) {
        this.socket = socket;
    }

    @Override
    public boolean isConnected() {
        return hasSocket();
    }

    /**
     * Clears the socket and releases the client only when a socket is set; otherwise the call only
     * logs.
     */
    public void close() throws IOException {
        TaggedLogger.logDebug(StringDecoder.decode("NcbWmeoteSik"), String.format(StringDecoder.decode("cb w:escelte%soSok "), socket));
        if (socket != null) {
            setSocket(null);
            client.release();
        }
    }

    @Override
    public void finishConnect() throws Exception {

    }

    public boolean hasSocket() {
        return socket != null;
    }

    /**
     * Accepts only InetSocketAddress, whose host name and port become an LbsAddress. Any other
     * address type raises NetException.
     */
    public void connectTo(SocketAddress address) throws Exception {
        if (address instanceof InetSocketAddress) {
            InetSocketAddress lbsAddr = (InetSocketAddress) address;
            client.connect(new LbsAddress(lbsAddr.getHostName(), lbsAddr.getPort()));
        } else {
            throw new NetException(LbsAddress.AddressType.ERROR, StringDecoder.decode("dtc Cnnoeo") + address);
        }
    }

    /**
     * Returns true as soon as the handshake starts, because completion is reported asynchronously
     * to the listener and not through finishConnect.
     */
    @Override
    public boolean connect(SocketAddress address) throws Exception {
        TaggedLogger.logDebug(StringDecoder.decode("NcbWmeoteSik"), StringDecoder.decode("contcn:e") + address);
        connectTo(address);
        return true;
    }

    public void open(SparseArray<Object> headOps, long timeoutMs) throws Exception {
        client.configure(listener, timeoutMs);
    }

    /**
     * Without a socket, the packet is only logged and the callback is left untouched. Otherwise
     * the remaining bytes are copied out, which advances the packet's position, and the callback
     * succeeds right after the send call, whatever send reports. An empty packet sends nothing but
     * still succeeds.
     */
    @Override
    public void write(ByteBuffer packet, com.netease.nimlib.net.connect.ConnectFuture callback) {
        if (socket == null) {
            TaggedLogger.logError(StringDecoder.decode("NcbWmeoteSik"), String.format(StringDecoder.decode("wFecruw:nntdes eskh% AioS ehwtbl"), socket));
        } else {
            int byteLenth = packet.remaining();
            if (byteLenth > 0) {
                byte[] bytes = new byte[byteLenth];
                packet.get(bytes);
                client.send(bytes);
            }
            callback.setResult(null);
        }
    }
}
