/*
 * Carries a protocol header plus a payload buffer across a Parcel, cutting payloads into slices of
 * at most 100 KiB and reassembling them on the receiving side. A sender builds it from a response
 * frame or a request, calls split() to get the slices, and parcels each slice.
 * PacketCodec.writePacket emits a fixed field order that readHeader reads back. receive collects
 * slices with the same id in a static pending map until the full length recorded on the first
 * slice has arrived, and CREATOR then flips the finished payload so it reads from the start.
 */
package com.netease.nimlib.ipc.session;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.pack.PacketWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据交互组件的数据包装对象,智能封装2种类型的消息,实现Parcelable接口
 */

public class ChunkedPacket implements Parcelable {
    private ChunkedPacket() {
    }

    /**
     * The header is serialised through a PacketWriter, a missing body becomes an empty payload,
     * and size holds frame.status.
     */
    public ChunkedPacket(BaseResponse.Frame frame) {
        id = IdGenerator.nextId();
        PacketWriter tmp = new PacketWriter();
        frame.packet.writeTo(tmp);
        headerBuffer = tmp.getBuffer();

        if (frame.body != null) {
            this.payloadBuffer = frame.body.getBuffer();
        } else {
            this.payloadBuffer = ByteBuffer.allocate(0);
        }

        this.size = frame.status;
        this.packetTime = frame.packet.getPacketTime();
        this.recvTime = frame.packet.getRecvTime();
        this.ackTime = frame.packet.getAckTime();
    }

    /**
     * For requests, size holds the channel id and complete mirrors whether an ack is required; a
     * null buildPacket result gives an empty payload.
     */
    public ChunkedPacket(BaseRequest request) throws Exception {
        id = IdGenerator.nextId();

        com.netease.nimlib.push.packet.pack.Packet tmp = new PacketWriter();
        request.getPacket().writeTo(tmp);
        headerBuffer = tmp.getBuffer();

        tmp = request.buildPacket();

        if (tmp != null) {
            this.payloadBuffer = tmp.getBuffer();
        } else {
            this.payloadBuffer = ByteBuffer.allocate(0);
        }

        this.size = request.getChannelId();
        this.complete = request.isAckRequired();
    }

    /**
     * A process-wide counter whose first id is 1. split copies the id onto every slice so the
     * receiver can match them.
     */
    public static final class IdGenerator {
        private static AtomicInteger counter = new AtomicInteger(0);

        public static int nextId() {
            return counter.incrementAndGet();
        }
    }

    public int id;
    private int size;
    private long packetTime;
    private long recvTime;
    private long ackTime;
    private ByteBuffer headerBuffer;
    /**
     * On the first slice after split(), sequenceNo holds the total payload length rather than an
     * index; later slices leave it at 0.
     */
    private int sequenceNo;
    private ByteBuffer payloadBuffer;
    private boolean complete;


    public ByteBuffer getPayloadBuffer() {
        return payloadBuffer;
    }

    public boolean isComplete() {
        return complete;
    }

    public int getSize() {
        return size;
    }

    public long getPacketTime() {
        return packetTime;
    }

    public long getRecvTime() {
        return recvTime;
    }

    public long getAckTime() {
        return ackTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChunkedPacket> CREATOR = new Creator<ChunkedPacket>() {
        @Override
        public ChunkedPacket createFromParcel(Parcel in) {
            // receive returns null until the last slice of a split payload arrives, so null here
            // means more slices are pending.
            ChunkedPacket packet = PacketCodec.receive(in);

            if (packet != null) {
                // Reassembly leaves the position at the end of the written bytes; flipping sets
                // the limit to that length and the position to 0 for readers.
                payloadOf(packet).flip();
            }

            return packet;
        }

        @Override
        public ChunkedPacket[] newArray(int size) {
            return new ChunkedPacket[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PacketCodec.writePacket(dest, this);
    }

    /**
     * Returns null when no header bytes were carried, as for any slice after the first.
     */
    public Packet toPacket() {
        Packet packet = new Packet();

        if (headerOf(this) != null) {
            packet.readFrom(new PacketBody(headerOf(this)));
            return packet;
        }

        return null;
    }

    public List<ChunkedPacket> split() {
        return PacketCodec.split(this);
    }

    public static class PacketCodec {
        private static SparseArray<ChunkedPacket> pendingById = new SparseArray<>();

        /**
         * A payload counts as whole when it is empty, or when a first slice has written exactly
         * the total length recorded in sequenceNo.
         */
        private static boolean isReassembled(ChunkedPacket chunk) {
            return payloadOf(chunk).capacity() == 0 ||
                    (getSequenceNo(chunk) > 0 && payloadOf(chunk).position() == getSequenceNo(chunk));
        }

        public static ChunkedPacket receive(Parcel in) {
            ChunkedPacket chunk = readHeader(in);
            if (isReassembled(chunk)) {
                return chunk;
            }

            ChunkedPacket merged;

            // A first slice (sequenceNo > 0) opens a pending entry under its id, and later slices
            // append to that entry. A later slice with no matching entry is dropped by returning
            // null.
            if (getSequenceNo(chunk) > 0) {
                merged = chunk;
                pendingById.put(chunk.id, merged);
            } else {
                merged = pendingById.get(chunk.id);

                if (merged != null) {
                    payloadOf(merged).put(payloadOf(chunk));

                    if (isReassembled(merged)) {
                        pendingById.remove(merged.id);
                        return merged;
                    }
                }
            }
            return null;
        }

        /**
         * Reads fields in exactly the order writePacket writes them; the header length int acts as
         * a presence flag before the byte array.
         */
        public static ChunkedPacket readHeader(Parcel in) {
            ChunkedPacket pack = new ChunkedPacket();
            pack.id = in.readInt();
            setSize(pack, in.readInt());
            setPacketTime(pack, in.readLong());
            setRecvTime(pack, in.readLong());
            setAckTime(pack, in.readLong());

            if (in.readInt() > 0) {
                setHeaderBuffer(pack, ByteBuffer.wrap(in.createByteArray()));
            }

            setSequenceNo(pack, in.readInt());

            int length = in.readInt();
            if (length > 0) {
                byte[] data = in.createByteArray();

                // Example: a total of 250000 bytes with a first slice of 102400 bytes allocates a
                // 250000-byte buffer and fills it to position 102400. When the total fits in one
                // slice, the bytes are wrapped and the position is moved to the end so
                // isReassembled sees them as complete.
                if (getSequenceNo(pack) > 0) {
                    if (getSequenceNo(pack) == length) {
                        setPayloadBuffer(pack, ByteBuffer.wrap(data));
                        payloadOf(pack).position(length);
                    } else {
                        setPayloadBuffer(pack, ByteBuffer.allocate(getSequenceNo(pack)));
                        payloadOf(pack).put(data);
                    }
                } else {
                    // Later slices are wrapped with position 0 so that the pending buffer's put
                    // copies them whole.
                    setPayloadBuffer(pack, ByteBuffer.wrap(data, 0, length));
                }
            } else {
                setPayloadBuffer(pack, ByteBuffer.allocate(0));
            }

            setComplete(pack, in.readInt() > 0);

            return pack;
        }

        public static List<ChunkedPacket> split(ChunkedPacket chunk) {
            // Example: 250000 remaining bytes give (249999 / 102400) + 1 = 3 slices, starting at
            // offsets 0, 102400 and 204800 from the current position. An empty payload still
            // yields one slice.
            final int CHUNK_SIZE = 100 * 1024;
            setSequenceNo(chunk, remainingBytes(chunk));

            int total = (getSequenceNo(chunk) - 1) / CHUNK_SIZE + 1;
            List<ChunkedPacket> list = new ArrayList<>(total);

            list.add(chunk);

            for (int i = 1; i < total; i++) {
                // Later slices share the payload array through duplicate() but carry no header and
                // keep sequenceNo at 0, which is how receive tells them apart from the first
                // slice.
                ChunkedPacket piece = new ChunkedPacket();

                piece.id = chunk.id;
                setSize(piece, sizeOf(chunk));
                setPacketTime(piece, packetTimeOf(chunk));
                setRecvTime(piece, recvTimeOf(chunk));
                setAckTime(piece, ackTimeOf(chunk));
                setPayloadBuffer(piece, payloadOf(chunk).duplicate());
                payloadOf(piece).position(payloadOf(chunk).position() + CHUNK_SIZE * i);
                setComplete(piece, completeOf(chunk));

                list.add(piece);
            }

            return list;
        }

        public static void writePacket(Parcel parcel, ChunkedPacket chunk) {
            parcel.writeInt(chunk.id);
            parcel.writeInt(sizeOf(chunk));
            parcel.writeLong(packetTimeOf(chunk));
            parcel.writeLong(recvTimeOf(chunk));
            parcel.writeLong(ackTimeOf(chunk));

            // The header is copied out of the backing array from index 0 up to its limit, so the
            // header buffer must be array-backed.
            if (headerOf(chunk) != null && headerOf(chunk).remaining() > 0) {
                parcel.writeInt(headerOf(chunk).limit());
                parcel.writeByteArray(headerOf(chunk).array(), 0, headerOf(chunk).limit());
            } else {
                parcel.writeInt(0);
            }

            parcel.writeInt(getSequenceNo(chunk));

            if (payloadOf(chunk).remaining() > 0) {
                int remaining = payloadOf(chunk).remaining();
                // At most 100 KiB from the current position is written, so a larger payload needs
                // split() first. The receiver rebuilds a non-empty payload only when a first slice
                // carries sequenceNo.
                int size = Math.min(remaining, 100 * 1024);
                parcel.writeInt(size);
                TaggedLogger.logDebug(StringDecoder.decode("Ttrnopars"), StringDecoder.decode("weeB elt aAtiyr:nrry") + size);

                parcel.writeByteArray(payloadOf(chunk).array(), payloadOf(chunk).position(), size);

            } else {
                parcel.writeInt(0);
            }

            parcel.writeInt(completeOf(chunk) ? 1 : 0);
        }
    }

    public static int setSequenceNo(ChunkedPacket chunk, int sequenceNo) {
        return chunk.sequenceNo = sequenceNo;
    }

    public static int remainingBytes(ChunkedPacket chunk) {
        return chunk.payloadRemaining();
    }

    private int payloadRemaining() {
        return payloadBuffer.remaining();
    }

    public static long setPacketTime(ChunkedPacket chunk, long packetTime) {
        return chunk.packetTime = packetTime;
    }

    public static int setSize(ChunkedPacket chunk, int size) {
        return chunk.size = size;
    }

    public static int getSequenceNo(ChunkedPacket chunk) {
        return chunk.sequenceNo;
    }

    public static int sizeOf(ChunkedPacket chunk) {
        return chunk.size;
    }

    public static long packetTimeOf(ChunkedPacket chunk) {
        return chunk.packetTime;
    }

    public static long recvTimeOf(ChunkedPacket chunk) {
        return chunk.recvTime;
    }

    public static long ackTimeOf(ChunkedPacket chunk) {
        return chunk.ackTime;
    }

    public static boolean completeOf(ChunkedPacket chunk) {
        return chunk.complete;
    }

    public static ByteBuffer headerOf(ChunkedPacket chunk) {
        return chunk.headerBuffer;
    }

    public static ByteBuffer payloadOf(ChunkedPacket chunk) {
        return chunk.payloadBuffer;
    }

    public static long setRecvTime(ChunkedPacket chunk, long recvTime) {
        return chunk.recvTime = recvTime;
    }

    public static long setAckTime(ChunkedPacket chunk, long ackTime) {
        return chunk.ackTime = ackTime;
    }

    public static ByteBuffer setPayloadBuffer(ChunkedPacket chunk, ByteBuffer buffer) {
        return chunk.payloadBuffer = buffer;
    }

    public static ByteBuffer setHeaderBuffer(ChunkedPacket chunk, ByteBuffer buffer) {
        return chunk.headerBuffer = buffer;
    }

    public static boolean setComplete(ChunkedPacket chunk, boolean complete) {
        return chunk.complete = complete;
    }

    /**
     * A null writer yields an empty buffer rather than null, keeping remaining() and capacity()
     * calls on the payload valid.
     */
    public void setPayloadFrom(PacketWriter writer) {
        if (writer != null) {
            this.payloadBuffer = writer.getBuffer();
        } else {
            this.payloadBuffer = ByteBuffer.allocate(0);
        }
    }
}
