/*
 * Drives connection setup, reads and writes for one Session through a doubly linked chain of
 * handler contexts whose fixed ends are a ConnectionHandler head and an OutboundHandler tail, with
 * enqueueConnect inserting named handlers just before the tail. connectAsync runs on the event
 * loop: it refuses to start while an attempt is pending, initialises the session, applies the
 * ConnectStep, turns the LbsAddress into a socket address and asks the handler before the tail to
 * connect. A pending attempt is kept in currentFuture together with a timeout task; finishConnect,
 * the timeout or an error then completes it through completeFuture. Writes are queued on the same
 * loop as WriteTask runnables, and incoming buffers go to the first handler after the head.
 */
package com.netease.nimlib.net.connect;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.net.socket.EventLoop;
import com.netease.nimlib.net.socket.handler.ChannelHandler;
import com.netease.nimlib.net.socket.handler.InboundHandler;
import com.netease.nimlib.net.socket.handler.OutboundChannelHandler;
import com.netease.nimlib.net.util2.NetUtils;
import com.netease.nimlib.push.lbs.AddressResolver;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.LoginReporter;
import com.netease.nimlib.report.extension.EventExtensionItem;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.concurrent.TimeUnit;

public class Connector {
    private Session session;
    private final EventLoop executor;
    /**
     * Tail of the handler chain; outbound lookups start from its prev link.
     */
    private OutboundHandler outboundHandler;
    /**
     * Head of the handler chain; inbound lookups start from its next link.
     */
    private ConnectionHandler inboundHandler;
    /**
     * Future of the attempt still waiting for the channel to finish connecting; while non-null,
     * connectAsync fails new attempts.
     */
    private ConnectFuture currentFuture;
    /**
     * Fails currentFuture if the connect does not finish in time; it is cancelled and cleared on
     * finish and on release.
     */
    private TimeoutTask timeoutTask;

    public Connector(Session session, EventLoop executor) {
        this.session = session;
        this.executor = executor;
        this.inboundHandler = new ConnectionHandler(this);
        this.outboundHandler = new OutboundHandler(this);
        // Head and tail start linked to each other with no handlers between them; enqueueConnect
        // splices handlers in between.
        this.inboundHandler.next = this.outboundHandler;
        this.outboundHandler.prev = this.inboundHandler;
    }

    /**
     * Static accessors that let the anonymous and inner classes below reach private state.
     */
    public static Session sessionOf(Connector connector) {
        return connector.session;
    }

    public static OutboundHandler outboundOf(Connector connector) {
        return connector.outboundHandler;
    }

    public static ConnectFuture futureOf(Connector connector) {
        return connector.currentFuture;
    }

    public static ConnectionHandler inboundOf(Connector connector) {
        return connector.inboundHandler;
    }

    /**
     * Adds read interest to the session's selection key so the selector starts reporting incoming
     * data; a missing or cancelled key is skipped silently.
     */
    private void enableReading() {
        try {
            SelectionKey key = this.session.selectionKey();
            if (key == null) {
                return;
            }
            if (!key.isValid()) {
                return;
            }
            int ops = key.interestOps();
            // Bit value 1 is SelectionKey.OP_READ; the key is written only when that bit is not
            // already set.
            if ((ops & 1) == 0) {
                key.interestOps(ops | 1);
            }
        } catch (Exception ex) {
            // The error is passed to the head handler on a later loop task, and the session is
            // shut down right away.
            final Exception cause = ex;
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    Connector.inboundOf(Connector.this).exceptionCaught(cause);
                }
            });
            this.session.shutdown();
        }
    }

    public Session getSession() {
        return this.session;
    }

    public EventLoop getExecutor() {
        return this.executor;
    }

    public void clearPending() {
        // Forwards to the first inbound handler after the head, if there is one.
        HandlerContext hctx = this.inboundHandler.nextInbound();
        if (hctx != null) {
            InboundHandler handler = (InboundHandler) hctx.handler();
            handler.clearPending();
        }
    }

    public void releaseResources() {
        HandlerContext hctx = this.inboundHandler.nextInbound();
        if (hctx != null) {
            InboundHandler handler = (InboundHandler) hctx.handler();
            handler.release();
        }
        // Cancelling the timer here keeps a stale timeout from failing a future that belongs to a
        // later attempt.
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
            this.timeoutTask = null;
        }
    }

    /**
     * Completes a pending non-blocking connect; the future is completed before read interest is
     * enabled, and a failure from the channel fails the future instead of propagating.
     */
    public void finishConnect() {
        try {
            try {
                this.session.getChannel().finishConnect();
                completeFuture(null);
                if (this.session.getChannel().isOpen()) {
                    enableReading();
                }
            } catch (Throwable th) {
                completeFuture(th);
            }
        } finally {
            // Runs on success and on failure, so a finished attempt never leaves its timer or
            // pending future behind.
            if (this.timeoutTask != null) {
                this.timeoutTask.cancel();
                this.timeoutTask = null;
            }
            this.currentFuture = null;
        }
    }

    public void startConnect() {
        if (this.executor.inEventLoop()) {
            // Creates a fresh future and passes it to close on the handler before the tail; this
            // path runs inline on the loop thread, otherwise it is queued there.
            this.outboundHandler.prevOutboundHandler().close(new ConnectFuture(this.session));
            return;
        }
        NetUtils.executeSafely(this.executor, new Runnable() {
            @Override
            public void run() {
                Connector.outboundOf(Connector.this).prevOutboundHandler().close(new ConnectFuture(Connector.sessionOf(Connector.this)));
            }
        });
    }

    /**
     * Static bridges used by the anonymous Runnables in connectAsync and scheduleTimeout.
     */
    public static void doConnect(Connector connector, SparseArray sa, ConnectStep connectStep, long timeout, LbsAddress lbsAddress) throws Exception {
        connector.connectPhase(sa, connectStep, timeout, lbsAddress);
    }

    public static void failWith(Connector connector, Throwable error) {
        connector.completeFuture(error);
    }

    public static void connectSocket(Connector connector, SocketAddress address, ConnectFuture connectFuture, long timeout, LbsAddress.AddressType type) {
        connector.tryConnect(address, connectFuture, timeout, type);
    }

    public void enqueueConnect(String name, ChannelHandler pipelineFactory) {
        HandlerContext hctx = new NamedHandler(this, name, pipelineFactory);
        // The handler is told of its context before it is linked in. Example: starting from
        // head<->tail, adding A gives head<->A<->tail, and adding B next gives
        // head<->A<->B<->tail, so handlers keep the order in which they were added.
        pipelineFactory.handlerAdded(hctx);
        // 插入到尾部上下文之前
        hctx.next = this.outboundHandler;
        hctx.prev = this.outboundHandler.prev;
        this.outboundHandler.prev.next = hctx;
        this.outboundHandler.prev = hctx;
    }

    /**
     * Clears currentFuture before notifying, so a listener may start a new attempt from its
     * callback; a null cause means success, and with no pending future nothing happens.
     */
    private void completeFuture(Throwable cause) {
        ConnectFuture future = this.currentFuture;
        this.currentFuture = null;
        if (future != null) {
            if (cause != null) {
                future.setFailure(new NetException2(StringDecoder.decode("Tenlfee eeCtbn nh elrCncaiowptnlofruinPhuullliaFi"), cause));
            } else {
                future.setResult(null);
            }
        }
    }

    public ConnectFuture connectAsync(final LbsAddress lbsAddress, final SparseArray<Object> payload, final ConnectStep step, final long timeout) {
        // The future is returned at once; every outcome is delivered later from the loop task
        // below.
        final ConnectFuture future = new ConnectFuture(this.session);
        final LbsAddress lbsAddress2 = lbsAddress;
        final SparseArray<Object> sparseArray = payload;
        final ConnectStep connectStep = step;
        final long j = timeout;
        final ConnectFuture connectFuture = future;
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Only one attempt may be pending at a time; a second call fails its own future
                // and leaves the pending one untouched.
                if (futureOf(Connector.this) != null) {
                    connectFuture.setFailure(new NetException2(StringDecoder.decode("Aicoeo lcpaee gnrnrnt ynossidr")));
                    return;
                }
                try {
                    Connector.doConnect(Connector.this, sparseArray, connectStep, j, lbsAddress2);
                } catch (Throwable e) {
                    // Any error while initialising the session or applying the step shuts the
                    // session down and fails the future with the error as cause.
                    sessionOf(Connector.this).shutdown();
                    connectFuture.setFailure(new NetException2(StringDecoder.decode("Tenlnaheele oaewlnnn iionrcpichC tPb"), e));
                    return;
                }
                // An address that already holds a socket address skips every resolution step.
                if (lbsAddress2.getSocketAddress() != null) {
                    connectSocket(Connector.this, lbsAddress2.getSocketAddress(), connectFuture, j, lbsAddress2.getType());
                    return;
                }
                TaggedLogger.d(StringDecoder.decode("CiallnenheepniP"), StringDecoder.decode("qnfuee ecbkrns  tonocdci"));
                // Resolution under a time limit; a null result or an unresolved address shuts the
                // session down and fails the future.
                if (lbsAddress2.shouldResolve()) {
                    LbsAddress resolve = lbsAddress2;
                    String host = resolve.host;
                    int port = resolve.port;
                    AddressResolver.ResolveResult resolver = AddressResolver.resolveWithTimeout(host, port, resolve.getResolveTimeout(), TimeUnit.MILLISECONDS, false);
                    InetSocketAddress socketAddress = resolver == null ? null : resolver.getAddress();
                    TaggedLogger.d(StringDecoder.decode("CiallnenheepniP"), StringDecoder.decode("qntue  fcakrn:d tesocnci") + resolver);
                    if (socketAddress == null || socketAddress.isUnresolved()) {
                        sessionOf(Connector.this).shutdown();
                        connectFuture.setFailure(new NetException2(String.format(StringDecoder.decode("rdootss% se l teemivun"), new Object[]{socketAddress}), null));
                        return;
                    }
                    // The resolved address is cached on the LbsAddress so later attempts take the
                    // early branch above.
                    lbsAddress2.setSocketAddress(socketAddress);
                    connectSocket(Connector.this, socketAddress, connectFuture, j, lbsAddress2.getType());
                    return;
                }
                TaggedLogger.d(StringDecoder.decode("CiallnenheepniP"), StringDecoder.decode("cbn sfn otceenored"));
                // The InetSocketAddress(String, int) constructor tries to resolve the host
                // straight away, so sa is unresolved only when that lookup failed.
                InetSocketAddress sa = new InetSocketAddress(lbsAddress2.host, lbsAddress2.port);
                lbsAddress2.setSocketAddress(sa);
                TaggedLogger.d(StringDecoder.decode("CiallnenheepniP"), StringDecoder.decode("cas :tndetcf noren") + sa);
                InetSocketAddress resolved = sa;
                if (sa.isUnresolved()) {
                    try {
                        // Only literal IP hosts get a second try; for a host name the unresolved
                        // address is passed on as it is.
                        if (IpValidator.getInstance().isValidIpAddress(lbsAddress2.host)) {
                            InetAddress ipAddr = InetAddress.getByName(lbsAddress2.host);
                            TaggedLogger.d(StringDecoder.decode("CiallnenheepniP"), String.format(StringDecoder.decode("%Nisa:ga%e   nyes%sBagt m"), new Object[]{lbsAddress2, ipAddr, resolved}));
                            resolved = new InetSocketAddress(ipAddr, lbsAddress2.port);
                            lbsAddress2.setSocketAddress(resolved);
                        }
                    } catch (Throwable err) {
                        String resolvedStr = resolved.toString();
                        String reportMsg = String.format(StringDecoder.decode("%agehiaTn:wB estom bs%reNyl  "), new Object[]{lbsAddress2, err});
                        TaggedLogger.e(StringDecoder.decode("CiallnenheepniP"), reportMsg, err);
                        LoginReporter.getInstance().postReport(EventExtensionItem.create(Integer.valueOf(0), StringDecoder.decode("DSN"), resolvedStr, reportMsg, 0L, false));
                        // Fallback after getByName fails: the literal is parsed into raw bytes,
                        // and getByAddress builds an address from them with no lookup.
                        try {
                            if (IpValidator.getInstance().isValidIpv4(lbsAddress2.host)) {
                                InetAddress byAddress = InetAddress.getByAddress(StringDecoder.decode(""), IpAddressUtil.parseIpv4(lbsAddress2.host));
                                resolved = new InetSocketAddress(byAddress, lbsAddress2.port);
                                lbsAddress2.setSocketAddress(resolved);
                            } else if (IpValidator.getInstance().isValidIpv6(lbsAddress2.host)) {
                                InetAddress byAddress = InetAddress.getByAddress(StringDecoder.decode(""), IpAddressUtil.parseIpv6(lbsAddress2.host));
                                resolved = new InetSocketAddress(byAddress, lbsAddress2.port);
                                lbsAddress2.setSocketAddress(resolved);
                            }
                        } catch (Throwable err2) {
                            // When both tries fail, each failure is logged and reported, and the
                            // connect below still goes ahead with the unresolved address.
                            String addrStr = resolved.toString();
                            String errMsg = String.format(StringDecoder.decode("%agrslB:oeswysisee %tr dd h nTAb"), new Object[]{lbsAddress2, err2});
                            TaggedLogger.e(StringDecoder.decode("CiallnenheepniP"), errMsg, err2);
                            LoginReporter.getInstance().postReport(EventExtensionItem.create(Integer.valueOf(0), StringDecoder.decode("DSN"), addrStr, errMsg, 0L, false));
                        }
                    }
                }
                connectSocket(Connector.this, resolved, connectFuture, j, lbsAddress2.getType());
            }
        });
        return future;
    }

    public void exceptionCaught(Throwable cause) {
        this.inboundHandler.exceptionCaught(cause);
    }

    public ConnectFuture write(Object object) {
        // The write runs on the event loop; its outcome arrives through the returned future.
        ConnectFuture future = new ConnectFuture(this.session);
        NetUtils.executeSafely(this.executor, new WriteTask(this.outboundHandler, object, future));
        return future;
    }

    public void onRead(ByteBuffer buffer) {
        // Incoming bytes go to the first handler after the head, which must be an InboundHandler.
        HandlerContext hctx = this.inboundHandler.nextInbound();
        if (hctx != null) {
            ((InboundHandler) hctx.handler()).channelRead(buffer);
        }
    }

    private void connectPhase(SparseArray<Object> ways, ConnectStep connectStep, long timeout, LbsAddress lbsAddress) throws Exception {
        // Session state is set up before the step runs, so the step can rely on it.
        this.session.init(ways, timeout);
        connectStep.apply(this, lbsAddress);
    }

    private void tryConnect(SocketAddress address, ConnectFuture future, long timeout, LbsAddress.AddressType addressType) {
        // The connect goes to the handler just before the tail, the last one added by
        // enqueueConnect.
        HandlerContext hctx = this.outboundHandler.prevOutbound();
        if (hctx != null) {
            try {
                boolean finish = ((OutboundChannelHandler) hctx.handler()).connect(address);
                // Blocking type: true from connect means connected, so reading starts and the
                // future succeeds at once, while false leaves it pending with a timeout.
                // Non-blocking type: true means the connect was started and is left pending until
                // finishConnect, while false fails at once.
                if (addressType.isBlocking()) {
                    if (finish) {
                        enableReading();
                        future.setResult(null);
                    } else {
                        this.currentFuture = future;
                        scheduleTimeout(timeout);
                    }
                } else if (finish) {
                    this.currentFuture = future;
                    scheduleTimeout(timeout);
                } else {
                    future.setFailure(new NetException2(String.format(StringDecoder.decode("%cs osfentlc ane"), new Object[]{addressType})));
                }
            } catch (Exception e) {
                future.setFailure(new NetException2(StringDecoder.decode("Tenloo iorCenllCbPeneaiwninehht nd acp"), e));
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so at most one timeout is active per connector.
     */
    private void scheduleTimeout(final long timeout) {
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }
        this.timeoutTask = new TimeoutTask(timeout) {
            @Override
            public void run() {
                // A timer that fires after being cancelled does nothing; otherwise it fails
                // whatever future is pending at that moment through completeFuture.
                if (!isCancelled()) {
                    failWith(Connector.this, new ConnectException(StringDecoder.decode("ctnetntuocmieo ")));
                }
            }
        };
        this.executor.schedule(this.timeoutTask);
    }

    /**
     * One queued write; it holds the context to start from, the message and the future that
     * reports the outcome.
     */
    public class WriteTask implements Runnable {
        private HandlerContext handler;
        private Object message;
        private ConnectFuture future;

        public WriteTask(HandlerContext h, Object msg, ConnectFuture f) {
            this.handler = h;
            this.message = msg;
            this.future = f;
        }

        public void writeTo(HandlerContext handler, Object message, ConnectFuture future) {
            // On a closed channel the write fails at once, with the session's error as the cause.
            if (!Connector.sessionOf(Connector.this).getChannel().isOpen()) {
                future.setFailure(new NetException2(StringDecoder.decode("Tenltlnnr peneoawie  hhiebaCPirlwi"), NetUtils.resolveError(Connector.sessionOf(Connector.this))));
                return;
            }
            // The message goes to the handler before the given context, which for Connector.write
            // is the one just before the tail.
            OutboundChannelHandler ha = handler.prevOutboundHandler();
            if (ha != null) {
                ha.write(message, future);
            }
        }

        @Override
        public final void run() {
            try {
                writeTo(this.handler, this.message, this.future);
            } finally {
                // References are dropped after the run, whatever the outcome, so a finished task
                // keeps no message or future alive.
                this.handler = null;
                this.message = null;
                this.future = null;
            }
        }
    }
}
