/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet;

/** The header of a received packet (see PacketHeader); responses keep it. */
public class Packet extends PacketHeader {
    /** How the link encrypts this packet (ChatRoomEncrypt.getPolicy()); the stand-in link sends it as is. */
    private int encryptPolicy;

    public Packet() {
    }

    public Packet(byte serviceId, byte commandId) {
        super(serviceId, commandId);
    }

    /** A copy of every field. */
    public Packet duplicate() {
        Packet copy = new Packet();
        copyTo(copy);
        return copy;
    }

    public void setEncryptPolicy(int encryptPolicy) {
        this.encryptPolicy = encryptPolicy;
    }
}
