/*
 * Builds intent extras and bundle entries for super-win messages. attachExtras rejects other
 * types, then logs the payload and sets a fixed tag. When the payload is an ErrorConfig, it also
 * puts that config's value and name under the same keys the chatroom handler uses for anchor id
 * and name. attachBundle writes the same pair into a Bundle under its own keys.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.ErrorConfig;
import app.config.PushMessage;
import app.core4.Logger;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;
import StringDecoder.StringDecoder;
import two.IntentResultHandler;

public final class SuperWinMessageHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        // Returning false leaves the intent unchanged.
        if (chatMessage.getType() != MessageType.SUPER_WIN) {
            return false;
        }
        
        // Add extras
        Logger.ErrorLogger.d(StringDecoder.decode("SNtnniuininWIttafreocetipo"), StringDecoder.decode("prcsso e") + chatMessage.getPayload());
        intent.putExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"), StringDecoder.decode("snowdinorutnwec_pu_"));
        
        // A payload of another type adds only the tag, and the method still returns true.
        ErrorConfig pushConfig = chatMessage.getPayload() instanceof ErrorConfig ? (ErrorConfig) chatMessage.getPayload() : null;
        if (pushConfig != null) {
            intent.putExtra(StringDecoder.decode("evaxi_drilte_"), pushConfig.getValue());
            intent.putExtra(StringDecoder.decode("ev__earidwertloiu_xn"), pushConfig.getName());
        }
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // Non-ErrorConfig messages are returned unchanged without logging.
        ErrorConfig pushConfig = message instanceof ErrorConfig ? (ErrorConfig) message : null;
        if (pushConfig != null) {
            Logger.ErrorLogger.d(StringDecoder.decode("SNtnniuininWIttafreocetipo"), StringDecoder.decode("pcssF comer") + message);
            bundle.putString(StringDecoder.decode("live_id"), pushConfig.getValue());
            bundle.putString(StringDecoder.decode("adnh_rcio"), pushConfig.getName());
        }
        return bundle;
    }
}
