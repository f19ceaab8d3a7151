/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * A member's place in a chat room's space: x, y, z and the distance within which others are
 * heard. A null value is left out of what is sent.
 */
public class ChatRoomSpatialLocation implements Serializable {
    private final Double x;
    private final Double y;
    private final Double z;
    private final Double distance;

    public ChatRoomSpatialLocation(Double x, Double y, Double z, Double distance) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.distance = distance;
    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    public Double getZ() {
        return z;
    }

    public Double getDistance() {
        return distance;
    }
}
