/*
 * For sign-in messages only, puts the message category's first element and a fixed tag value into
 * an Intent. attachBundle adds nothing and returns the bundle it was given.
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

public final class SignInMessageHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        if (chatMessage.getType() != MessageType.SIGN_IN) {
            return false;
        }
        
        // Add sign-in extras
        String key = CameraErrorLogger.logKey("process", Logger.ErrorLogger, StringDecoder.decode("StoifnnintIIittacnnoNeig"), "erxeaitatgurt__d");
        // A missing category pair and a null first element both fall back to the same decoded
        // default.
        String category = chatMessage.getCategory() != null ? chatMessage.getCategory().first : StringDecoder.decode("");
        if (category == null) category = StringDecoder.decode("");
        
        intent.putExtra(key, category);
        intent.putExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"), StringDecoder.decode("c_eticech_onkin"));
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // No specific bundle data needed for sign-in
        return bundle;
    }
}
