/*
 * Wraps a non-blocking socket channel for one session, queuing outgoing buffers and sending them
 * in order. A caller opens the channel, registers it with a selector to get the key that later
 * calls need, then connects. A connect that does not finish at once sets the key's interest to
 * OP_CONNECT, and finishConnect completes it later. Each write adds to pendingWrites and flushes
 * the queue. A buffer the socket cannot fully take either sets interest to OP_WRITE or hands the
 * flush to the session's executor. Closing fails every queued write and empties the queue.
 */
package com.netease.nimlib.net.nio;

import StringDecoder.StringDecoder;

import android.util.SparseArray;

import com.netease.nimlib.net.connect.NetException2;
import com.netease.nimlib.net.util2.NetUtils;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TcpChannel implements com.netease.nimlib.net.transport.PushCallback {

    private SocketChannel channel;
    private SelectionKey selectionKey;

    /**
     * Stops flushPendingWrites from re-entering, for example when a completion callback calls
     * write during a flush.
     */
    private boolean flushing = false; // 发送状态
    /**
     * The head entry is always the next buffer to send, and an entry is removed only after it is
     * fully written.
     */
    private final List<PendingWrite> pendingWrites = new LinkedList<>(); // 暂存的待发送事件

    private com.netease.nimlib.net.connect.Session context;

    /**
     * Pairs one queued buffer with the future that is completed once the whole buffer is written.
     */
    static public class PendingWrite {
        ByteBuffer buffer;
        com.netease.nimlib.net.connect.ConnectFuture callback;

        public PendingWrite(ByteBuffer buffer, com.netease.nimlib.net.connect.ConnectFuture callback) {
            this.buffer = buffer;
            this.callback = callback;
        }
    }

    public TcpChannel(com.netease.nimlib.net.connect.Session context) {
        this.context = context;
    }

    /**
     * Creates the channel in non-blocking mode, so register and connect must be called after this.
     */
    public void open(SparseArray<Object> headOps, long timeoutMs) throws Exception {
        channel = SelectorProvider.provider().openSocketChannel();
        channel.configureBlocking(false);
        // 配置时可以指定socketopts
        applyOptions(headOps);
    }

    @Override
    public boolean isConnected() {
        return channel != null && channel.isOpen() && channel.isConnected();
    }

    public void close() throws IOException {
        channel.close();
        // Each write still in the queue gets a failure instead of being dropped silently.
        for (PendingWrite p : pendingWrites) {
            p.callback.setFailure(new NetException2(StringDecoder.decode("TeacwJtoallcrShob   esanekiov"), NetUtils.resolveError(context)));
        }
        pendingWrites.clear();
    }

    @Override
    public void finishConnect() throws Exception {
        if (!channel.finishConnect()) {
           throw new Error();
        }
    }

    public boolean isFlushing() {
        return flushing;
    }

    public void flushPendingWrites() {
        if (flushing) {
            return;
        }

        flushing = true;
        boolean keepFlushing;
        // Sends buffers strictly in queue order, and a partial write stops the loop so later
        // buffers wait behind it.
        while (!pendingWrites.isEmpty()) {
            PendingWrite pw = pendingWrites.get(0);
            keepFlushing = writeBuffer(pw.buffer, pw.callback);
            if (keepFlushing) {
                pendingWrites.remove(pw);
            } else {
                break;
            }
        }
        flushing = false;
    }

    private boolean writeBuffer(ByteBuffer buffer, com.netease.nimlib.net.connect.ConnectFuture callback) {
        final int writeSpinCount = 16;
        int length = buffer.remaining();
        // An empty buffer is completed at once and counts as written.
        if (length == 0) {
            callback.setResult(null);
            return true;
        }
        int i;
        try {
           // The counter starts at 9, so one pass makes at most seven write attempts, with i
           // running from 9 to 15.
           for (i = 9; i < writeSpinCount; i++) {
               // A zero-byte write means the socket's send buffer is full, and breaking here
               // leaves i below the limit.
               if ( channel.write(buffer) == 0) {
                   break;
               }
               if (buffer.remaining() <= 0) {
                   callback.setResult(null);
                   return true;
               }
           }
           // An early break leaves i under 16, so the code waits for OP_WRITE. When all attempts
           // are used, i equals 16 and the flush is retried on the executor.
           updateWriteInterest(i < writeSpinCount);
        } catch (Throwable e) {
            // The error goes to the session core, and returning false leaves the buffer at the
            // head of the queue.
            context.getCore().exceptionCaught(e);
            return false;
        }
        // Reached after a partial write, so the caller keeps the entry queued.
        return false;
    }

    public int read(ByteBuffer buf) throws IOException {
        return channel.read(buf);
    }

    @Override
    public void write(ByteBuffer packet, com.netease.nimlib.net.connect.ConnectFuture callback) {
        pendingWrites.add(new PendingWrite(packet, callback));
        flushPendingWrites();
    }

    @Override
    public boolean connect(SocketAddress address) throws Exception {
        return connectNow(address);
    }

    public SelectionKey register(Selector selector, com.netease.nimlib.net.connect.Session session) throws ClosedChannelException {
        // Registers with no interest ops and attaches the session. The stored key is required by
        // connectNow and updateWriteInterest.
        selectionKey = channel.register(selector, 0, session);
        return selectionKey;
    }

    public boolean isOpen() {
        return channel != null && channel.isOpen();
    }

    public boolean connectNow(SocketAddress address) throws Exception {
        boolean success;
        try {
            // On this non-blocking channel, connect returns true only when the connection
            // completes immediately.
            success = channel.connect(address);
            if (!success) {
                // 本次connect没有立即发关连接的话，注册SelectionKey.OP_CONNECT事件，等待下次select()发现就绪
                selectionKey.interestOps(SelectionKey.OP_CONNECT);
            }
            return success;
        } catch (Throwable t) {
            try {
                // Closes the channel on any failure so it is not left half-open, then rethrows the
                // original throwable.
                channel.close();
            } catch (IOException ex) {
                // Ignore
            }
            throw t;
        }
    }

    private void applyOptions(SparseArray<Object> options) throws SocketException {
        for (int i = 0; i < options.size(); i++) {
            int key = options.keyAt(i);
            Object value = options.valueAt(i);
            applyOption(key, value);
        }
    }

    private <T> boolean applyOption(int key, Object value) throws SocketException {
        // Each key selects one socket setter, unknown keys are ignored, and the method always
        // returns true. A value of the wrong type throws ClassCastException.
        if (key == 0x1002) {
            channel.socket().setReceiveBufferSize((Integer) value);
        } else if (key == 0x1001) {
            channel.socket().setSendBufferSize((Integer) value);
        } else if (key == 0x0001) {
            channel.socket().setTcpNoDelay((Boolean) value);
        } else if (key == 0x0008) {
            channel.socket().setKeepAlive((Boolean) value);
        } else if (key == 0x0004) {
            channel.socket().setReuseAddress((Boolean) value);
        } else if (key == 0x0080) {
            // A positive value turns on linger with that timeout, and zero or a negative value
            // turns it off.
            int opt = (Integer) value;
            channel.socket().setSoLinger(opt > 0 ? true : false, opt);
        } else if (key == 0x0003) {
            channel.socket().setTrafficClass((Integer) value);
        }
        return true;
    }

    private void updateWriteInterest(boolean writeInterest) {
        if (writeInterest) {
            // interestOps replaces the whole interest set, so this also drops OP_CONNECT or any
            // other interest.
            selectionKey.interestOps(SelectionKey.OP_WRITE);
        } else {
            // 写循环次数用尽时，转投线程池继续发送待发送缓存数据
            context.getStatus().execute(new Runnable() {
                @Override
                public void run() {
                    flushPendingWrites();
                }
            });

        }
    }
}
