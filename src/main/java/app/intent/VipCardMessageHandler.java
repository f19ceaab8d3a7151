/*
 * Marks an Intent for VIP-card messages with a fixed tag value and the category's first element.
 * attachBundle adds nothing and returns the bundle it was given.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.PushMessage;
import app.core4.Logger;
import app.dispatch3.CameraErrorLogger;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;
import StringDecoder.StringDecoder;
import two.IntentResultHandler;

public final class VipCardMessageHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        if (chatMessage.getType() != MessageType.VIP_CARD) {
            return false;
        }
        
        // Add VIP card extras
        intent.putExtra(CameraErrorLogger.logKey("process", Logger.ErrorLogger, StringDecoder.decode("VoittnCcnfeipoNatnidtarIi"), "etotiyo_ntfxic_aiteparn"), StringDecoder.decode("mciym_ddhoerntran_l"));
        String key = StringDecoder.decode("erxeaitatgurt__d");
        // Both a missing category pair and a null first element fall back to the same decoded
        // default.
        String category = chatMessage.getCategory() != null ? chatMessage.getCategory().first : StringDecoder.decode("");
        if (category == null) category = StringDecoder.decode("");
        intent.putExtra(key, category);
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        return bundle;
    }
}
