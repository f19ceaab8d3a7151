/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

import android.os.Handler;

import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state the SDK keeps per chat room it has been asked to enter: the enter data, the link status,
 * the first-enter and logged-in marks, the last error code, the handler its reconnect task runs on,
 * and the room's record of message uuids and stored messages.
 */
public final class ChatRoomRepository {

    private static final ChatRoomRepository INSTANCE = new ChatRoomRepository();

    private final Map<String, Room> rooms = new LinkedHashMap<>();

    private ChatRoomRepository() {
    }

    public static ChatRoomRepository getInstance() {
        return INSTANCE;
    }

    /** One room's state; also its message record (getRoomStore and getRoom hand the same object). */
    public static final class Room {
        private EnterChatRoomData enterData;
        private StatusCode status = StatusCode.UNLOGIN;
        private boolean firstEnter;
        private boolean loggedIn;
        private int errorCode;
        private Handler handler;
        private ChatRoomReconnectTask reconnectTask;
        private final Set<String> uuids = new LinkedHashSet<>();
        private final List<IMMessageImpl> messages = new ArrayList<>();

        public synchronized void addUuid(String uuid) {
            if (uuid != null) {
                uuids.add(uuid);
            }
        }

        public synchronized void saveAll(List<IMMessageImpl> list) {
            if (list == null) {
                return;
            }
            for (IMMessageImpl message : list) {
                if (message != null) {
                    messages.add(message);
                    addUuid(message.getUuid());
                }
            }
        }

        /** Before the received messages go to the observers: nothing to prepare. */
        public void beforeNotify(List<IMMessageImpl> list) {
        }

        /** After the observers had them: the messages' uuids are recorded for the room. */
        public synchronized void afterNotify(List<IMMessageImpl> list) {
            if (list == null) {
                return;
            }
            for (IMMessageImpl message : list) {
                if (message != null) {
                    addUuid(message.getUuid());
                }
            }
        }
    }

    private synchronized Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    private synchronized Room find(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** Starts the room afresh (a new enter): its earlier state and pending reconnect are dropped. */
    public synchronized void resetRoom(String roomId) {
        Room old = rooms.remove(roomId);
        if (old != null && old.reconnectTask != null) {
            old.reconnectTask.reset();
        }
        room(roomId);
    }

    /** Forgets a room the SDK left: its state goes and its pending reconnect is dropped. */
    public synchronized void removeRoom(String roomId) {
        Room old = rooms.remove(roomId);
        if (old != null && old.reconnectTask != null) {
            old.reconnectTask.reset();
        }
    }

    public synchronized boolean hasRoom(String roomId) {
        return find(roomId) != null;
    }

    /** A room the SDK still keeps (entered and not reset away). */
    public synchronized boolean isRoomActive(String roomId) {
        return hasRoom(roomId);
    }

    public synchronized List<String> getRoomIds() {
        return new ArrayList<>(rooms.keySet());
    }

    public synchronized void saveEnterData(String roomId, EnterChatRoomData data) {
        room(roomId).enterData = data;
    }

    public synchronized EnterChatRoomData getEnterData(String roomId) {
        Room room = find(roomId);
        return room == null ? null : room.enterData;
    }

    public synchronized StatusCode getStatus(String roomId) {
        Room room = find(roomId);
        return room == null ? StatusCode.UNLOGIN : room.status;
    }

    public synchronized void setStatus(String roomId, StatusCode status) {
        room(roomId).status = status;
    }

    public synchronized void markFirstEnter(String roomId) {
        room(roomId).firstEnter = true;
    }

    public synchronized boolean isFirstEnter(String roomId) {
        Room room = find(roomId);
        return room != null && room.firstEnter;
    }

    public synchronized void clearFirstEnter(String roomId) {
        Room room = find(roomId);
        if (room != null) {
            room.firstEnter = false;
        }
    }

    public synchronized void markLoggedIn(String roomId) {
        room(roomId).loggedIn = true;
    }

    /** Whether the room has been logged into since it was last entered afresh. */
    public synchronized boolean hasEnteredBefore(String roomId) {
        Room room = find(roomId);
        return room != null && room.loggedIn;
    }

    /** A lost link is connected again (rather than entered anew) once the room had been logged into. */
    public synchronized boolean shouldReconnect(String roomId) {
        return hasEnteredBefore(roomId);
    }

    /** The room's own login token (independent mode), null otherwise. */
    public synchronized String getToken(String roomId) {
        EnterChatRoomData data = getEnterData(roomId);
        return data == null ? null : data.getToken();
    }

    /** A room entered in independent mode has its own link, whose push client starts on login. */
    public synchronized boolean shouldStartPushClient(String roomId) {
        EnterChatRoomData data = getEnterData(roomId);
        return data != null && data.isIndependentMode();
    }

    public synchronized void setErrorCode(String roomId, int code) {
        room(roomId).errorCode = code;
    }

    public synchronized void setHandler(String roomId, Handler handler) {
        Room room = room(roomId);
        room.handler = handler;
        room.reconnectTask = null;
    }

    /** The room's reconnect task on its handler; null for a room not kept. */
    public synchronized ChatRoomReconnectTask getReconnectTask(String roomId) {
        Room room = find(roomId);
        if (room == null) {
            return null;
        }
        if (room.reconnectTask == null) {
            room.reconnectTask = new ChatRoomReconnectTask(roomId, room.handler);
        }
        return room.reconnectTask;
    }

    public synchronized Room getRoomStore(String roomId) {
        return room(roomId);
    }

    public synchronized Room getRoom(String roomId) {
        return room(roomId);
    }
}
