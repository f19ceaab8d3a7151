/*
 * Adds relation-message data to an Intent or a Bundle. attachExtras returns false for other
 * message types. For a match it sets a tag extra under a key built by CameraErrorLogger.logKey
 * and, when the payload is a RelationMessage, puts its text under a fixed key. attachBundle logs,
 * then stores the same text under the same key.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.PushMessage;
import app.config.RelationMessage;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;
import StringDecoder.StringDecoder;
import two.IntentResultHandler;

public final class RelationMessageHandler2 implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        // A false result tells the caller that nothing was written.
        if (chatMessage.getType() != MessageType.RELATION_MESSAGE) {
            return false;
        }
        
        // Add extras
        intent.putExtra(CameraErrorLogger.logKey("process", Logger.ErrorLogger, StringDecoder.decode("RMoiteiIteoaNnnclfeiongsneiatastt"), "etotiyo_ntfxic_aiteparn"), StringDecoder.decode("r_eetgsnomaalsie"));
        // Any other payload type skips the text extra but still counts as handled.
        RelationMessage msg = chatMessage.getPayload() instanceof RelationMessage ? (RelationMessage) chatMessage.getPayload() : null;
        if (msg != null) {
            intent.putExtra(StringDecoder.decode("evetaiapnlgxdt_ai_knere"), msg.getText());
        }
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // Messages that are not RelationMessage leave the bundle as it was.
        RelationMessage msg = message instanceof RelationMessage ? (RelationMessage) message : null;
        if (msg != null) {
            Logger.ErrorLogger.d(StringDecoder.decode("RMoiteiIteoaNnnclfeiongsneiatastt"), StringDecoder.decode("pcssF comer") + message);
            bundle.putString(StringDecoder.decode("evetaiapnlgxdt_ai_knere"), msg.getText());
        }
        return bundle;
    }
}
