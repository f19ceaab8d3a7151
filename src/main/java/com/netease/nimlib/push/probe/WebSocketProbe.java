/*
 * Probes a server address over a WebSocket. connect builds an OkHttp client, opens a socket to the
 * address's host and port, sends a login packet once the socket opens, and then blocks the calling
 * thread until a listener event or a timeout ends the probe. Every outcome goes through
 * ProbeCallback, which delivers at most one result: a numeric code, a success flag and a trace of
 * timestamped steps gathered along the way. The socket and client are kept in fields so that both
 * the listener callbacks and the waiting thread can close them.
 */
package com.netease.nimlib.push.probe;

import StringDecoder.StringDecoder;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.body.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.request.LbsRequest;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * WebSocket 连接探测器
 */
public class WebSocketProbe {

    /**
     * Built anew on each connect call, and set back to null by shutdownDispatcher.
     */
    private OkHttpClient httpClient;
    /**
     * Assigned in connect and set back to null by closeWebSocket, so a second close does nothing.
     */
    private WebSocket webSocket;

    /**
     * Subclasses implement onResult. Callers report through finish, which guarantees a single
     * delivery.
     */
    public abstract static class ProbeCallback {
        private final AtomicBoolean finished = new AtomicBoolean(false);

        public abstract void onResult(int code, boolean success, String message);

        /**
         * Static entry point that the anonymous listener and connect use to report an outcome.
         */
        public static void finish(ProbeCallback callback, int code, boolean success, String message, List<String> traces) {
            callback.finishOnce(code, success, message, traces);
        }

        // Only the first result is delivered; later calls are ignored.
        private void finishOnce(int code, boolean success, String message, List<String> traces) {
            // OkHttp listener threads and the caller's timeout path can race here. For example,
            // when onClosing and then onClosed both fire, only onClosing's code reaches onResult.
            if (!finished.compareAndSet(false, true)) {
                return;
            }
            try {
                String joined;
                // Lock on the list itself, because join iterates it and iterating a synchronized
                // list needs the caller to hold its lock.
                synchronized (traces) {
                    traces.add(String.format(StringDecoder.decode("ns%f%t i esstls%Ry uo"), message, ReportTimeUtil.currentTime(true), DateUtils2.currentTimeMillis()));
                    joined = CollectionUtils.join(traces, StringDecoder.decode("\n"));
                }
                // onResult receives the whole joined trace, not just message, which appears only
                // as the trace's last line.
                onResult(code, success, joined);
            } catch (Throwable e) {
                // Errors thrown by onResult are logged and swallowed, and finished stays true, so
                // no later outcome is delivered.
                TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("o otnxetcluepRnesi"), e);
            }
        }
    }

    public static void closeSocket(WebSocketProbe probe) {
        probe.closeWebSocket();
    }

    public static BaseResponse.Frame decodePacket(WebSocketProbe probe, byte[] body) {
        return probe.parsePacket(body);
    }

    public static void releaseClient(WebSocketProbe probe) {
        probe.shutdownDispatcher();
    }

    public void connect(LbsAddress address, ProbeCallback callback) {
        // A synchronized list, because OkHttp listener threads and the calling thread both append
        // trace lines to it.
        final List<String> messages = Collections.synchronizedList(new ArrayList<>());
        try {
            // A count of one: each terminal listener path counts down once, which releases the
            // await below.
            final CountDownLatch latch = new CountDownLatch(1);
            // All four timeouts come from AbTestConfig in milliseconds. callTimeout bounds the
            // whole call, not a single read or write.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(AbTestConfig.getWriteTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(AbTestConfig.getConnectTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(AbTestConfig.getIdleTimeout(), TimeUnit.MILLISECONDS)
                    .callTimeout(AbTestConfig.getMaxDelay(), TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(String.format(StringDecoder.decode("w:o/esw:sstc/sbe%/k%s"), address.host, address.port))
                    .build();

            messages.add(String.format(StringDecoder.decode("nc%oseWstSbk%we e "), ReportTimeUtil.currentTime(true), DateUtils2.currentMillis()));
            // newWebSocket returns at once, and the listener methods run later on OkHttp's threads
            // while this thread waits on the latch.
            webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("o%en% sp :Osn"), webSocket, response));
                    messages.add(String.format(StringDecoder.decode("osOs ps%nn% e %"), response, ReportTimeUtil.currentTime(true), DateUtils2.currentMillis()));
                    // Builds the login frame: the header comes from the request's packet, and the
                    // buffer comes from the built request body.
                    LbsRequest request = new LbsRequest(address);
                    request.setPacket(new LoginPacket());
                    com.netease.nimlib.push.packet.pack.Packet packet = new com.netease.nimlib.push.packet.pack.Packet();
                    packet.putHeader(request.getPacket());
                    packet.putBuffer(request.buildPacket().getBody());
                    // send returns false when OkHttp cannot enqueue the message, and that case
                    // ends the probe with code -2. A successful send finishes nothing; the probe
                    // then waits for a reply or a close.
                    if (!webSocket.send(ByteString.of(packet.toByteArray()))) {
                        String msg = String.format(StringDecoder.decode("wtaesecfS os.s:dnl%ek eb"), address);
                        TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), msg);
                        ProbeCallback.finish(callback, -2, false, msg, messages);
                        latch.countDown();
                        closeSocket(WebSocketProbe.this);
                    }
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("o:kels%dete oocds ccseossSn%b n %e:W t onslci% nCo"), webSocket, address, code, reason));
                    String msg = String.format(StringDecoder.decode("o:%ds%lsses %Cn o "), address, code, reason);
                    // The WebSocket close code is passed through as the probe's result code.
                    ProbeCallback.finish(callback, code, false, msg, messages);
                    latch.countDown();
                    closeSocket(WebSocketProbe.this);
                    // Of all the paths, only onClosed also shuts down the client's dispatcher
                    // executor.
                    releaseClient(WebSocketProbe.this);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("og lss %%Csno sni% s%:"), webSocket, address, code, reason));
                    String msg = String.format(StringDecoder.decode("og isns%on% %l :Css"), address, code, reason);
                    // This reports the closing but does not close the socket; when onClosed runs
                    // later, its finish call is ignored.
                    ProbeCallback.finish(callback, code, false, msg, messages);
                    latch.countDown();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("oe ass %%Fsri snu% l%:"), webSocket, address, t, response), t);
                    String msg = String.format(StringDecoder.decode("oe usrs%in% %a :Fsl"), address, t, response);
                    ProbeCallback.finish(callback, -1, false, msg, messages);
                    latch.countDown();
                    closeSocket(WebSocketProbe.this);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("oe exst%eM:gs sna)ts%("), webSocket, text));
                    String msg = String.format(StringDecoder.decode("oe%gste:eas tMnxs "), text);
                    // Any text reply counts as success, with code 200.
                    ProbeCallback.finish(callback, 200, true, msg, messages);
                    latch.countDown();
                    closeSocket(WebSocketProbe.this);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("oe s see%y tM%gss%na:ss b"), webSocket, address, bytes));
                    // A binary message with no bytes ends with code -3, like a frame that fails to
                    // decode.
                    if (bytes == null) {
                        String msg = String.format(StringDecoder.decode("oei a % nesneM g:utyslsslbs"), address);
                        TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), msg);
                        ProbeCallback.finish(callback, -3, false, msg, messages);
                    } else {
                        try {
                            BaseResponse.Frame frame = decodePacket(WebSocketProbe.this, bytes.toByteArray());
                            String msg = String.format(StringDecoder.decode("oe:My g%asbn)tss(ss%ee "), address, frame);
                            TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), msg);
                            // Defaults to 200 when the decoded frame has no packet; otherwise the
                            // packet's response code is used. success is true whenever decoding
                            // works, whatever that code is.
                            short code = 200;
                            if (frame.packet != null) {
                                code = frame.packet.getResCode();
                            }
                            ProbeCallback.finish(callback, code, true, msg, messages);
                        } catch (Throwable e) {
                            String msg = String.format(StringDecoder.decode("oe%%gsny%a:s bs:tse(s seM)"), bytes.size(), address, e);
                            TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), msg, e);
                            ProbeCallback.finish(callback, -3, false, msg, messages);
                        }
                    }
                    // Counts down on every branch, so the waiting thread is released even after a
                    // -3 result.
                    latch.countDown();
                    closeSocket(WebSocketProbe.this);
                }
            });
            try {
                // This wait is bounded by AbTestConfig's read timeout. If it expires, -4 is
                // reported; if a listener already finished, that report is ignored.
                if (!latch.await(AbTestConfig.getReadTimeout(), TimeUnit.MILLISECONDS)) {
                    String msg = String.format(StringDecoder.decode("laot  wta:taet.hims%icu"), address);
                    TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), msg);
                    ProbeCallback.finish(callback, -4, false, msg, messages);
                    closeWebSocket();
                }
            } catch (InterruptedException e) {
                String msg = String.format(StringDecoder.decode("lar ciea dhe t%istttrwanps%u.:"), address, e);
                TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), msg, e);
                ProbeCallback.finish(callback, -4, false, msg, messages);
                closeWebSocket();
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("pcotebnor peeix"), e);
        }
    }

    /**
     * Closes the socket if one is present and clears the field, so the listener and the timeout
     * path can both call it.
     */
    private void closeWebSocket() {
        try {
            if (webSocket != null) {
                // 1000 is the WebSocket normal-closure code.
                webSocket.close(1000, StringDecoder.decode("CCo nnstngnocoleii"));
                webSocket = null;
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("cSxlcpWes eeonttecobeiko"), e);
        }
    }

    /**
     * Shuts down the dispatcher's executor so its threads can finish, then drops the client
     * reference.
     */
    private void shutdownDispatcher() {
        try {
            if (httpClient != null) {
                httpClient.dispatcher().executorService().shutdown();
                httpClient = null;
            }
        } catch (Throwable e) {
            TaggedLogger.e(StringDecoder.decode("WtbikStneclCoee"), StringDecoder.decode("ce oReluppcueonsrnaseitcex"), e);
        }
    }

    /**
     * Wraps the raw bytes in a PacketBody and reads them into a fresh Packet. The returned frame
     * holds both, so callers can reach the header fields and the body.
     */
    private BaseResponse.Frame parsePacket(byte[] packet) {
        PacketBody body = new PacketBody(packet);
        com.netease.nimlib.push.packet.Packet p = new com.netease.nimlib.push.packet.Packet();
        body.read(p);
        TaggedLogger.d(StringDecoder.decode("WtbikStneclCoee"), String.format(StringDecoder.decode("us%esoa:nRkpepnsc "), p));
        BaseResponse.Frame frame = new BaseResponse.Frame();
        frame.packet = p;
        frame.body = body;
        return frame;
    }
}
