/*
 * Forwards chat room events to observers. Each static method passes its argument, or a progress
 * object built from its arguments, to InvocationManager.callMethod. The observer key is the
 * "ChatRoomServiceObserver" prefix with a decoded suffix added, so the only difference between
 * event types is that suffix. The methods keep no state and can be called in any order. Received
 * messages are first acknowledged to the report tracker, then handed to observers.
 */
package com.netease.nimlib.chatroom;

import StringDecoder.StringDecoder;

import com.netease.nimlib.invoke.InvocationManager;
import com.netease.nimlib.report.MessageReportTracker;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.List;

public class ChatRoomEventNotifier {
    
    /**
     * 通知房间状态改变
     */
    public static void notifyStatusChanged(ChatRoomStatusChangeData data) {
        // The suffix is decoded again on every call and appended to the shared prefix, so this
        // line and the callMethod call together pick which observer method receives the event.
        String sCls = StringDecoder.decode("/OarSetesnnsbviutloe");
        InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), data);
    }

    /**
     * 通知被踢出房间
     */
    public static void notifyKickedOut(ChatRoomKickOutEvent data) {
        String sCls = StringDecoder.decode("/KvrteEetOisbvknecou");
        InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), data);
    }

    /**
     * 通知接收到消息
     */
    public static void notifyMessagesReceived(List<IMMessageImpl> messages) {
        // Every message is reported with code 200 before observers see the batch. An empty list
        // reports nothing but is still dispatched. A null list throws here, before any observer is
        // called.
        for (IMMessageImpl message : messages) {
            MessageReportTracker.getInstance().trackAck(message, 200);
        }

        String sCls = StringDecoder.decode("/ResiecgebMeeasovevrse");
        InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), messages);
    }

    /**
     * 通知消息状态
     */
    public static void notifyMessageStatus(IMMessageImpl message) {
        String sCls = StringDecoder.decode("/MssbtvsutorSgeae");
        InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), message);
    }

    public static void notifyAttachmentProgress(String uuid, long byteCount, long byteLength) {
            // Byte counts go through unchanged, so the receiver works out the fraction itself. For
            // example, 512 of 2048 bytes is one quarter.
            AttachmentProgress progress  = new AttachmentProgress(uuid, byteCount, byteLength);
            String sCls = StringDecoder.decode("/AnsetoagvrrotsecestmerhbP");
            InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), progress);
    }

    public static void notifyCdnRequest(CdnRequestData data) {
            String sCls = StringDecoder.decode("/CsseantRbeeeaDovuqrtd");
            InvocationManager.callMethod("ChatRoomServiceObserver".concat(sCls), data);
    }
}
