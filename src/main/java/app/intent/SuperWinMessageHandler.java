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

/**
 * Adds super-win data to a launch. Value and name are copied only from an ErrorConfig.
 */
public final class SuperWinMessageHandler implements IntentResultHandler {
    @Override
    public boolean attachExtras(Intent intent, ChatMessage chatMessage) {
        if (chatMessage.type != MessageType.SUPER_WIN) {
            return false;
        }
        
        // Add extras
        Logger.ErrorLogger.d(StringDecoder.decode("SNtnniuininWIttafreocetipo"), StringDecoder.decode("prcsso e") + chatMessage.payload);
        intent.putExtra(StringDecoder.decode("etotiyo_ntfxic_aiteparn"), StringDecoder.decode("snowdinorutnwec_pu_"));
        
        // With any other payload, only the type extra is set and true is still returned.
        ErrorConfig pushConfig = chatMessage.payload instanceof ErrorConfig ? (ErrorConfig) chatMessage.payload : null;
        if (pushConfig != null) {
            intent.putExtra(StringDecoder.decode("evaxi_drilte_"), pushConfig.value);
            intent.putExtra(StringDecoder.decode("ev__earidwertloiu_xn"), pushConfig.name);
        }
        
        return true;
    }
    
    @Override
    public Bundle attachBundle(Bundle bundle, PushMessage message) {
        // The bundle is changed and logged only for an ErrorConfig. Otherwise it is returned as
        // given.
        ErrorConfig pushConfig = message instanceof ErrorConfig ? (ErrorConfig) message : null;
        if (pushConfig != null) {
            Logger.ErrorLogger.d(StringDecoder.decode("SNtnniuininWIttafreocetipo"), StringDecoder.decode("pcssF comer") + message);
            bundle.putString(StringDecoder.decode("live_id"), pushConfig.value);
            bundle.putString(StringDecoder.decode("adnh_rcio"), pushConfig.name);
        }
        return bundle;
    }
}
