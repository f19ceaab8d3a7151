/*
 * Hands out increasing sequence numbers for outgoing packets and keeps every issued number in a
 * pending list until it is released, all under one lock. startTracking sends a status request, and
 * while tracking is on, the number of the next packet with service 4 and command 4 is remembered.
 * Releasing that number clears every pending number up to it and ends tracking. Any other release
 * fails while a smaller number is still pending, and isAckPacket tells which incoming packets
 * count as acknowledgements.
 */
package com.netease.nimlib.ipc.session;

import StringDecoder.StringDecoder;

import app.util.log.LogHelper;

import com.netease.nimlib.biz.constant.tag.ProtocolTag;
import com.netease.nimlib.config.CoreSwitches;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.PushService;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.request.StatusRequest;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据报文包的序列号生成器
 */
public final class RequestSequencer {

    public RequestSequencer() {
        // The counter starts at 1 and is incremented before use, so the first sequence is 2.
        counter = new AtomicInteger(1);
        pendingSeq = 0;
        pendingIds = new LinkedList<>();
        tracking = false;
    }

    public static class InstanceHolder {
        private final static RequestSequencer instance = new RequestSequencer();

        public static RequestSequencer getInstance() {
            return instance;
        }
    }

    public static RequestSequencer getInstance() {
        return InstanceHolder.getInstance();
    }

    private final Object lock = new Object();
    private AtomicInteger counter;
    private int pendingSeq;
    private List<Integer> pendingIds;
    private boolean tracking;
    private long startTime;

    /**
     * 获取下一个可用的序列号
     *
     * @param packet 需要获取seq的packet
     */
    public int nextSequence(Packet packet) {
        synchronized (lock) {
            int id = counter.incrementAndGet();
            // Numbers are added under the lock in increasing order, so the list stays sorted,
            // which releaseSequence relies on.
            pendingIds.add(id);

            if (tracking) {
                if (packet.getServiceId() == 4 && packet.getCommandId() == 4) {
                    pendingSeq = id;
                    Logger.log(StringDecoder.decode("r rpeki er ees enecsrrv dyn=diadodo,ucscce na") + id);
                }
            }

            Logger.log(StringDecoder.decode("Pt= skahdiuwca  i") + id);
            return id;
        }
    }

    public void startTracking() {
        synchronized (lock) {
            Logger.log(StringDecoder.decode("bn .drii.e. geanroehcp rl"));
            tracking = true;
            // startTime marks the start of the 30-second window checked by isActive.
            startTime = System.currentTimeMillis();

            LoginPacket statusPacket = new LoginPacket();
            statusPacket.put(ProtocolTag.Status.id(), 0);
            StatusRequest request = new StatusRequest();
            request.setPacket(statusPacket);
            PushService.getInstance().send(request);
            Logger.log(StringDecoder.decode("sc  cnnu ruep deeansqre reedhs nrwortyi"));
        }
    }

    /**
     * 释放序列号
     *
     * @param seq 需要释放掉的序列号
     */
    public boolean releaseSequence(int seq) {
        if (seq <= 0) {
            return true;
        }

        synchronized (lock) {

            if (confirmAck(seq)) {
                return true;
            }

            Integer target = null;

            // Example: with pending [5, 6, 7], releasing 6 meets 5 first and returns false,
            // leaving 6 pending. Releasing 5 removes it and returns true. Releasing 3 finds
            // nothing and returns true.
            for (int _id : pendingIds) {
                if (seq > _id) {
                    Logger.log(StringDecoder.decode("IhC!t=arukcPc  on EearclrnrdarCi ! PIed!k") + seq + StringDecoder.decode(",   akagenmcw= itadniiir") + _id);
                    return false;
                } else if (seq == _id) {
                    target = _id;
                }
            }

            if (target != null) {
                // target is an Integer, so this calls List.remove(Object) and deletes that value
                // rather than the element at that index.
                pendingIds.remove(target);
                Logger.log(StringDecoder.decode("Udi= kcI a") + target);
            }
            return true;
        }
    }

    /**
     * Acts only while tracking and only for the recorded number. It drops every pending number up
     * to and including seq, so earlier unreleased numbers no longer block later releases, then
     * resets tracking.
     */
    private boolean confirmAck(int seq) {
        if (!tracking) {
            return false;
        } else if (seq == pendingSeq) {
            StringBuilder builder = new StringBuilder();
            LogHelper.appendEncodedInt("hyi  s= lakcddcnnae", builder, seq, ",g ni laignswl iiek =htc tatd");
            Logger.log(builder.append(pendingIds.size()).toString());

            Iterator<Integer> it = pendingIds.iterator();
            while (it.hasNext()) {
                int _id = it.next();
                if (_id <= seq) {
                    it.remove();
                    Logger.log(StringDecoder.decode("rncoi=adlmaivi e  dekv") + _id);
                }
            }

            tracking = false;
            pendingSeq = 0;

            Logger.log(StringDecoder.decode("Ir onde n,tinre c eda haw =lit wshgteiolngioPkalrn C d") + pendingIds.size());
            return true;
        }

        return false;
    }

    /**
     * 根据报文头(及报文体内嵌的报文头)的服务号与命令号判断是否为确认报文
     */
    public static boolean isAckPacket(Packet packet, PacketBody body) {
        if (!CoreSwitches.getInstance().isIpcAckEnabled()) {
            return false;
        }

        if (packet.getServiceId() == 4) {
            if (packet.getCommandId() == 4) {
                return true;
            } else if (packet.getCommandId() == 1 && body != null) {
                try {
                    // The body is read through a duplicate so the caller's buffer position does
                    // not move; the embedded header follows a length field that is skipped.
                    PacketBody copiedBody = new PacketBody(body.getBuffer().duplicate());
                    copiedBody.skipLength();
                    Packet subP = new Packet();
                    subP.readFrom(copiedBody);

                    if (subP.getServiceId() == 8) {
                        // An embedded header with service 8 and command 3 or 4 counts as an ack;
                        // parse failures are logged and give false.
                        return subP.getCommandId() == 3 || subP.getCommandId() == 4;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.log(StringDecoder.decode("IMsphotace cworaukrnPgc p=ra hdihea ek cIe ox eh,cAdtkiCdlecn") + packet + StringDecoder.decode(", =e") + e.getMessage());
                }
            }
        }

        return false;
    }

    public boolean isActive() {
        boolean ret = false;
        synchronized (lock) {
            if (tracking) {
                // Example: with tracking started at t, a call at t + 30000 ms returns true and one
                // at t + 30001 ms returns false; when tracking is off the result is always false.
                ret = (System.currentTimeMillis() - startTime) <= 30000L;
            }
        }
        return ret;
    }
}
