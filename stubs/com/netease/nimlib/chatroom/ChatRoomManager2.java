/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse.Frame;
import com.netease.nimlib.chatroom.cache.ChatRoomCdnManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat-room service core that ChatRoomManager, the reconnect task and the message sender hand their work to.
 * There is no chat-room server here: the stand-in link never connects, so requests and frames are dropped
 * (as push.net.ConnectionManager drops them), the push client never comes up, and what is kept is the rooms'
 * state: each room's last enter result, its status changes passed on to the observers, and leaving a room.
 */
public final class ChatRoomManager2 {

    private static final ChatRoomManager2 INSTANCE = new ChatRoomManager2();

    private final Map<String, EnterChatRoomResultData> enterResults = new ConcurrentHashMap<>();

    private ChatRoomManager2() {
    }

    public static ChatRoomManager2 getInstance() {
        return INSTANCE;
    }

    /** Sends a request over the room's link; the stand-in link is not connected, so it is dropped. */
    public void sendRequest(BaseRequest request, String roomId) {
        Logger.info("chat-room link of " + roomId + " not connected, request dropped");
    }

    /** Sends a request whose answer goes to the callback; the stand-in link is not connected, so it is dropped. */
    public void send(ChatRoomAckCallback callback, String roomId) {
        Logger.info("chat-room link of " + roomId + " not connected, request dropped");
    }

    /** A frame for the response path (e.g. an enter timeout's 408); no response handler here. */
    public void dispatchFrame(Frame frame) {
        Logger.info("chat-room frame dropped: " + frame);
    }

    /** Keeps the room's last enter result (a failure too). */
    public void handleEnterResult(EnterChatRoomResultData resultData) {
        if (resultData != null && resultData.getRoomId() != null) {
            enterResults.put(resultData.getRoomId(), resultData);
        }
    }

    /** Passes a room's new status on to the chat-room status observers. */
    public void onRoomStatusChanged(StatusCode lastStatus, StatusCode newStatus, String roomId) {
        ChatRoomEventNotifier.notifyStatusChanged(new ChatRoomStatusChangeData(roomId, newStatus));
    }

    /** Leaves a room: its CDN polling stops and its state, reconnect and enter result are dropped. */
    public void leaveRoom(String roomId) {
        ChatRoomCdnManager.getInstance().release(roomId);
        ChatRoomRepository.getInstance().removeRoom(roomId);
        enterResults.remove(roomId);
    }

    /** Asks for the room again after a reconnect; with no link, there is nothing to ask. */
    public void refreshRoomInfo(String roomId) {
        Logger.info("chat-room link of " + roomId + " not connected, refresh skipped");
    }

    /** Starts the push client that rooms entered in independent mode share; the stand-in has no push link. */
    public void startPushClient() {
        Logger.info("no chat-room push link, push client not started");
    }

    /** Whether the push link is up: the stand-in link never connects. */
    public boolean isPushConnected() {
        return false;
    }
}
