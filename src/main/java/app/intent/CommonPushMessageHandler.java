/*
 * Fills a launch Intent or a Bundle for common push messages. attachExtras returns false for any
 * other message type; for a match it puts a fixed tag value and, when the payload is a
 * CommonPushMessage, adds its more-info value. attachBundle logs first, then copies the same value
 * under the same key into the Bundle. The two methods share no state.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.CommonPushMessage;
import app.config.PushMessage;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;
import StringDecoder.StringDecoder;
import two.IntentResultHandler;

public final class CommonPushMessageHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        // Returning false leaves the intent untouched, so the caller can offer the message to
        // another handler.
        if (chatMessage.getType() != MessageType.COMMON_PUSH) {
            return false;
        }
        
        // Add extras
        intent.putExtra(CameraErrorLogger.logKey("process", Logger.ErrorLogger, StringDecoder.decode("CsctnfnPatoIhnNnioooiemitmtu"), "etotiyo_ntfxic_aiteparn"), StringDecoder.decode("cu_nphmmsoo"));
        // A payload of another type, or null, gives null here, so the intent carries only the tag
        // extra, and the method still returns true.
        CommonPushMessage msg = chatMessage.getPayload() instanceof CommonPushMessage ? (CommonPushMessage) chatMessage.getPayload() : null;
        if (msg != null) {
            intent.putExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"), msg.getMoreInfo());
        }
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // A message of any other type returns the bundle unchanged and logs nothing.
        CommonPushMessage msg = message instanceof CommonPushMessage ? (CommonPushMessage) message : null;
        if (msg != null) {
            Logger.ErrorLogger.d(StringDecoder.decode("CsctnfnPatoIhnNnioooiemitmtu"), StringDecoder.decode("pcssF comer") + message);
            bundle.putString(StringDecoder.decode("evetaiapnlgxdt_ai_knere"), msg.getMoreInfo());
        }
        return bundle;
    }
}
