/*
 * Prepares intent extras and bundle entries for recommend-chatroom messages. attachExtras accepts
 * only that message type, logs the payload, tags the intent with a fixed value, and adds the
 * anchor id and anchor name when the payload is a LiveMessage. attachBundle copies the same two
 * fields from a LiveMessage into a Bundle, under keys that differ from the intent extra keys.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.LiveMessage;
import app.config.PushMessage;
import app.core4.Logger;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;
import StringDecoder.StringDecoder;
import two.IntentResultHandler;

public final class RecommendChatroomHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        // Returning false leaves the intent unchanged for other message types.
        if (chatMessage.getType() != MessageType.RECOMMEND_CHATROOM) {
            return false;
        }
        
        // Add extras
        Logger.ErrorLogger.d(StringDecoder.decode("LfIettcnavniNetitoioni"), StringDecoder.decode("prcsso e") + chatMessage.getPayload());
        intent.putExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"), StringDecoder.decode("cmkoemttior__ahc_a"));
        
        // With a non-LiveMessage payload only the tag is written, yet the method still returns
        // true.
        LiveMessage liveMsg = chatMessage.getPayload() instanceof LiveMessage ? (LiveMessage) chatMessage.getPayload() : null;
        if (liveMsg != null) {
            intent.putExtra(StringDecoder.decode("evaxi_drilte_"), liveMsg.getAnchorId());
            intent.putExtra(StringDecoder.decode("ev__earidwertloiu_xn"), liveMsg.anchorName);
        }
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // Any other push message returns the bundle untouched, without logging.
        LiveMessage liveMsg = message instanceof LiveMessage ? (LiveMessage) message : null;
        if (liveMsg != null) {
            Logger.ErrorLogger.d(StringDecoder.decode("LfIettcnavniNetitoioni"), StringDecoder.decode("pcssF comer") + message);
            bundle.putString(StringDecoder.decode("live_id"), liveMsg.getAnchorId());
            bundle.putString(StringDecoder.decode("adnh_rcio"), liveMsg.anchorName);
        }
        return bundle;
    }
}
