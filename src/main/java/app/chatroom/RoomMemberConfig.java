/*
 * Plain holder of a room's member settings: an int mode, an optional Integer size cap, admin ids
 * and user ids, with getters that return the fields as stored.
 */
package app.chatroom;

import java.util.List;

public final class RoomMemberConfig {
    public Integer maxSize;
    public List<String> admins;
    public int mode;
    public List<String> userIds;


    public final int getMode() {
        return this.mode;
    }

    public final Integer getMaxSize() {
        return this.maxSize;
    }

    public final List<String> getAdmins() {
        return this.admins;
    }

    public final List<String> getUserIds() {
        return this.userIds;
    }


}
