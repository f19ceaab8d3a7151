/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet;

/** Header of an IM packet: service and command ids, serial id, flags and the response code. Requests build it from their ids. */
public class PacketHeader extends a_2 {
    protected int length;
    protected byte serviceId;
    protected byte commandId;
    protected short serialId;
    protected byte tag;
    protected byte version;
    protected short flag;
    protected short responseCode = 200;
    protected byte subCommand;
    protected String extension;
    protected String roomId;
    protected long timestamp;
    protected long receiveTime;
    protected long packetTime;
    protected long ackTime;

    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public byte getServiceId() {
        return serviceId;
    }

    public byte getService() {
        return serviceId;
    }

    public void setServiceId(byte serviceId) {
        this.serviceId = serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    public byte getCommand() {
        return commandId;
    }

    public void setCommandId(byte commandId) {
        this.commandId = commandId;
    }

    public byte getType() {
        return commandId;
    }

    public short getSerialId() {
        return serialId;
    }

    public short getSeq() {
        return serialId;
    }

    public void setSerialId(short serialId) {
        this.serialId = serialId;
    }

    public byte getTag() {
        return tag;
    }

    public void setTag(byte tag) {
        this.tag = tag;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public short getResponseCode() {
        return responseCode;
    }

    public short getResCode() {
        return responseCode;
    }

    public short getCode() {
        return responseCode;
    }

    public void setResponseCode(short code) {
        this.responseCode = code;
    }

    public void setResCode(short code) {
        this.responseCode = code;
    }

    public void setErrorCode(short code) {
        this.responseCode = code;
    }

    public byte getSubCommand() {
        return subCommand;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /** The command id, as the session-scoped responses name it. */
    public byte getSessionId() {
        return commandId;
    }

    public long getPacketId() {
        return ((long) (serviceId & 0xFF) << 24) | ((long) (commandId & 0xFF) << 16) | (serialId & 0xFFFF);
    }

    public int getGroupId() {
        return serviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getPacketTime() {
        return packetTime;
    }

    public void setPacketTime(long packetTime) {
        this.packetTime = packetTime;
    }

    public long getRecvTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReceivedTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public long getAckTime() {
        return ackTime;
    }

    public void setAckTime(long ackTime) {
        this.ackTime = ackTime;
    }

    /** Header on the wire: service, command, serial id, tag, flag, response code (when flagged), extension. */
    public void writeTo(com.netease.nimlib.push.packet.pack.Packet out) {
        out.put(serviceId);
        out.put(commandId);
        out.put(serialId);
        out.put(tag);
        out.put(flag);
        out.put(responseCode);
        out.put(extension);
    }

    public void readFrom(com.netease.nimlib.push.packet.pack.PacketBody in) {
        serviceId = in.readByte();
        commandId = in.readByte();
        serialId = in.readShort();
        tag = in.readByte();
        flag = in.readShort();
        responseCode = in.readShort();
        extension = in.readString();
    }

    /** Copies every field into target. */
    protected void copyTo(PacketHeader copy) {
        copy.length = length;
        copy.serviceId = serviceId;
        copy.commandId = commandId;
        copy.serialId = serialId;
        copy.tag = tag;
        copy.version = version;
        copy.flag = flag;
        copy.responseCode = responseCode;
        copy.subCommand = subCommand;
        copy.extension = extension;
        copy.roomId = roomId;
        copy.timestamp = timestamp;
        copy.receiveTime = receiveTime;
        copy.packetTime = packetTime;
        copy.ackTime = ackTime;
    }

    @Override
    public String toString() {
        return "Packet{sid=" + serviceId + ", cid=" + commandId + ", ser=" + serialId + ", code=" + responseCode + "}";
    }
}
