/*
 * Ties a Connector to a WebSocketChannel and turns OkHttp listener events into Connector calls. An
 * opened socket is stored and completes the connect. Binary messages are copied into buffers for
 * the Connector's read path, while text messages are only logged. Close and failure events call
 * disconnect, which asks the Connector to start connecting. The channel field is a future that
 * records the outcome of the one close this session carries out.
 */
package com.netease.nimlib.net.websocket;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.common.NetException;
import com.netease.nimlib.net.connect.NetException2;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketConnection implements com.netease.nimlib.net.connect.Session {
    /**
     * 随该session初始化互动的同一个核心Connector
     */
    private final com.netease.nimlib.net.connect.Connector core;
    /**
     * 远程连接对应的channel
     */
    private final WebSocketChannel socketHandler;

    /**
     * Completed by close; once it is done, later close calls only log and return.
     */
    private final com.netease.nimlib.net.connect.ConnectFuture channel;

    public WebSocketConnection(com.netease.nimlib.net.common.ConnectionConfig config, final WebSocketCallback callback) {
        core = new com.netease.nimlib.net.connect.Connector(this, config);
        socketHandler = new WebSocketChannel(this, new WebSocketListener() {
/**
 * Called when both peers have indicated that no more messages will be transmitted and the connection has been successfully released.
 * No further calls to this listener will be made.
 */
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                TaggedLogger.logDebug(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("o s%C%el% ns sosd"), webSocket, code, reason));
                disconnect();
            }

/**
 * Invoked when both peers have indicated that no more messages will be transmitted.
 * This is intended to be used as a hint that some messages were not received.
 */
            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                TaggedLogger.logDebug(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("og%ns%lssis %Cn o "), webSocket, code, reason));
            }
/**
 * Invoked when a web socket has been accepted by the remote peer and may begin transmitting messages.
 */
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                TaggedLogger.logDebug(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("osnpOe%s% n "), webSocket, response));
                // The socket has to be stored before finishConnect, because isConnected and write
                // both test for it.
                getSocketHandler().setSocket(webSocket);
                getCore().finishConnect();
                if (callback != null) {
                    callback.onSocketOpened(webSocket);
                }
            }
/**
 * Invoked when a web socket has been closed due to an error reading from or writing to the network.
 * Both outgoing and incoming messages may have been lost.
 * No further calls to this listener will be made.
 *
 * 网络问题
 */
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                TaggedLogger.logError(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("oe%rs%assul %Fn i "), webSocket, t, response));
                handleFailure(t, response);
            }
/**
 * Invoked when the remote peer sends a UTF-8 encoded message.
 */
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                TaggedLogger.logError(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("oe s sei%t rM%gss%nagns S"), webSocket, text));
            }
/**
 * Invoked when the remote peer sends a binary message.
 */
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                try {
                    TaggedLogger.logVerbose(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("oer%giny%ags Bsttse S seMn"), webSocket, bytes.size()));
                    // Allocates exactly the message size and copies the bytes in, so a 12-byte
                    // message gives a 12-byte buffer. clearPending runs only after onRead returns
                    // normally.
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.size());
                    buffer.put(bytes.toByteArray());
                    getCore().onRead(buffer);
                    getCore().clearPending();
                } catch (Exception e) {
                    // Passing false means the session disconnects here only when the error is an
                    // IOException.
                    handleError(e, false);
                }
            }
        });
        channel = new com.netease.nimlib.net.connect.ConnectFuture(this);
    }

    /**
     * 获取session的核心Connector
     */
    @Override
    public com.netease.nimlib.net.connect.Connector getCore() {
        return core;
    }

    /**
     * 获取session对应的WebSocketChannel
     */
    public WebSocketChannel getSocketHandler() {
        return socketHandler;
    }

    @Override
    public com.netease.nimlib.net.transport.EventLoop getStatus() {
        return core.getExecutor();
    }

    @Override
    public boolean isConnected() {
        return socketHandler.hasSocket();
    }

    @Override
    public void disconnect() {
        TaggedLogger.logDebug(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("csoel")));
        // Does not close the socket itself; it hands control to core.startConnect.
        core.startConnect();
    }

    @Override
    public com.netease.nimlib.net.transport.PushCallback getChannel() {
        return getSocketHandler();
    }

    @Override
    public void open(SparseArray<Object> headOps, long timeoutMs) throws Exception {
        getSocketHandler().open(headOps, timeoutMs);
    }

    /**
     * Reports the failure to the core as a NetException whose message includes the response and
     * whose cause is the original throwable, then disconnects.
     */
    private void handleFailure(Throwable t, Response response) {
        TaggedLogger.logError(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("f% si% asl"), t, response));
        getCore().exceptionCaught(new NetException(LbsAddress.AddressType.ERROR, String.format(StringDecoder.decode("R:npsoes%se "), response), t));
        disconnect();
    }

    @Override
    public com.netease.nimlib.net.connect.ConnectFuture newSession(Object packet) {
        return getCore().write(packet);
    }

    @Override
    public SelectionKey getSelectionKey() {
        // WebSocket sessions use no NIO selector, so there is no key to return.
        return null;
    }

    /**
     * Clears pending work and reports the error first. Disconnect follows only while a socket is
     * still set and either the caller asked for it or t is an IOException.
     */
    private void handleError(Throwable t, boolean disconnect) {
        TaggedLogger.logError(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("haisdnde%x cnoels%aRtpe E"), t, t));
        getCore().clearPending();
        getCore().exceptionCaught(t);
        if (isConnected() && (disconnect || t instanceof java.io.IOException)) {
            disconnect();
        }
    }

    @Override
    public void close(com.netease.nimlib.net.connect.ConnectFuture callback) {
        // A finished future means a close already ran, so this call is ignored. The callback
        // argument is only ever logged.
        if (channel.isDone()) {
            TaggedLogger.logError(StringDecoder.decode("WtehoeaekCnSbncl"), String.format(StringDecoder.decode("dws % esC rsneloneDholouFesct euoi"), callback));
            return;
        }
        // Snapshot taken before closing so the finally block can detect a change from connected to
        // disconnected.
        boolean wasConnected = socketHandler.isConnected();
        try {
            getSocketHandler().close();
            channel.setResult(null);
        } catch (Throwable e) {
            // Any exception from closing fails the future instead of reaching the caller.
            channel.setFailure(new NetException2(StringDecoder.decode("TeSaCwNCoaonenhs eokoolcrnibd h telli"), e));
        } finally {
            if (wasConnected && !getSocketHandler().isConnected()) {
                // 连接由连上变为断开时，在执行器中释放Connector资源
                com.netease.nimlib.net.util2.NetUtils.executeSafely(getStatus(), new Runnable() {
                    @Override
                    public void run() {
                        getCore().releaseResources();
                    }
                });
            }
        }
    }
}
