/*
 * Intent handler for shared live-room chat messages. attachExtras adds a source-type extra, the IM
 * session id, and the agent id and user nickname from a LiveRoomAttachment. attachBundle returns
 * the bundle unchanged.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.attachment.CallSnapshot;
import app.chat.attachment.LiveRoomAttachment;
import app.config.PushMessage;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;

public final class ShareLiveRoomHandler implements two.IntentResultHandler {
    @Override
    public final boolean attachExtras(Intent intent, ChatMessage chat) {
        if (chat.getType() == MessageType.SHARE_LIVE_ROOM) {
            intent.putExtra(ErrorLog.CameraErrorLogger.buildKey("process", Logger.ErrorLogger, StringDecoder.StringDecoder.decode("SeinaoanRctmoLirfeioeItottvinNh"),
                    "etotiyo_ntfxic_aiteparn"), StringDecoder.StringDecoder.decode("sor_osrameh"));
            // The session id, attachment and snapshot are each checked for null. Whatever is
            // missing is skipped or stored as null, and the method still returns true.
            IMMessage imMessage = chat.getMessage();
            if (imMessage != null) {
                // Uses the same target key string as ActivationRewardHandler, which stores the
                // category value under it.
                intent.putExtra(StringDecoder.StringDecoder.decode("erxeaitatgurt__d"), imMessage.getSessionId());
            }
            String fallback = null;
            MsgAttachment attachment;
            if (imMessage != null) {
                attachment = imMessage.getAttachment();
            } else {
                attachment = null;
            }
            LiveRoomAttachment roomAttachment;
            // With no message, or an attachment of any other type, neither the agent id nor the
            // nickname is added.
            if (attachment instanceof LiveRoomAttachment) {
                roomAttachment = (LiveRoomAttachment) attachment;
            } else {
                roomAttachment = null;
            }
            if (roomAttachment != null) {
                String key1 = StringDecoder.StringDecoder.decode("evaxi_drilte_");
                CallSnapshot snapshot = roomAttachment.getData();
                // getData is read once for each extra. If it returns null, the extra is still put,
                // but with a null value.
                intent.putExtra(key1, snapshot != null ? snapshot.agentId : null);
                String key2 = StringDecoder.StringDecoder.decode("ev__earidwertloiu_xn");
                CallSnapshot nickSnapshot = roomAttachment.getData();
                intent.putExtra(key2, nickSnapshot != null ? nickSnapshot.userNickname : fallback);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Bundle attachBundle(Bundle bundle, PushMessage message) {
        return bundle;
    }
}
