/*
 * Holds one OkHttp client and at most one live WebSocket. configure must run before connect, since
 * connect uses the client and listener it stores. release closes the socket with the
 * normal-closure code 1000 and drops the reference, so a later release does nothing.
 */
package com.netease.nimlib.net.websocket;

import StringDecoder.StringDecoder;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.tagged.TaggedLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketClient {
    private okhttp3.OkHttpClient client;
    private okhttp3.WebSocket socket;
    private okhttp3.WebSocketListener listener;

    /**
     * Errors from close are logged and swallowed, so release and finalize do not throw from here.
     * The reference is cleared only after close returns normally.
     */
    private void closeSocket() {
        try {
            if (socket != null) {
                WebSocket closer = socket;
                closer.close(1000, StringDecoder.decode("CCo nnstngnocoleii"));
                socket = null;
            }
        } catch (Throwable e) {
            TaggedLogger.logError(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("cSxlcpWes eeonttecobeiko"), e);
        }
    }

    /**
     * The connect timeout is the caller's timeoutMs, and the read and write timeouts use the
     * polling interval from AbTestConfig, all in milliseconds. Always returns true.
     */
    public boolean configure(okhttp3.WebSocketListener listener, long timeoutMs) {
        this.listener = listener;
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(AbTestConfig.getPollingInterval(), TimeUnit.MILLISECONDS)
                .writeTimeout(AbTestConfig.getPollingInterval(), TimeUnit.MILLISECONDS)
                .build();
        return true;
    }

    /**
     * Releases any socket still held when the object is finalized, then always runs the superclass
     * finalizer.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            TaggedLogger.logDebug(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("fiazinel"));
            release();
        } finally {
            super.finalize();
        }
    }

    public void release() {
        closeSocket();
    }

    public void connect(com.netease.nimlib.push.net.lbs.LbsAddress address) {
        TaggedLogger.logDebug(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("c% snceotn"), address));
        // Builds the URL from the address host and port, and events for the new socket go to the
        // listener stored by configure.
        okhttp3.Request request = new okhttp3.Request.Builder().url(String.format(StringDecoder.decode("w:o/esw:sstc/sbe%/k%s"), address.host, address.port)).build();
        socket = client.newWebSocket(request, listener);
    }

    public void send(byte[] bytes) {
        // The boolean result of send is only logged, not returned to the caller.
        boolean send = socket.send(ByteString.of(bytes));
        TaggedLogger.logDebug(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("s% sn% esd"), bytes != null ? bytes.length : 0, send));
    }
}
