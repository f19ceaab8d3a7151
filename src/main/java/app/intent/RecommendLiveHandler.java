/*
 * Intent handler for recommend-live messages, where the payload is a PaymentDialogConfig.
 * attachExtras adds a source-type extra, then the config's detail and footer. attachBundle logs
 * the push and copies only its footer into the bundle.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.PaymentDialogConfig;
import app.config.PushMessage;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;

public final class RecommendLiveHandler implements two.IntentResultHandler {
    @Override
    public final boolean attachExtras(Intent intent, ChatMessage chat) {
        if (chat.getType() == MessageType.RECOMMEND_LIVE) {
            // The key is built by buildKey from a fixed name and a log tag, as in the other
            // recommend handler.
            intent.putExtra(ErrorLog.CameraErrorLogger.buildKey("process", Logger.ErrorLogger, StringDecoder.StringDecoder.decode("RdincvanLcteomiofmiieItottnenNe"),
                    "etotiyo_ntfxic_aiteparn"), StringDecoder.StringDecoder.decode("reeoilcv_"));
            PushMessage payload = chat.getPayload();
            PaymentDialogConfig config;
            // Other payload types or a null payload skip the detail and footer extras, but the
            // method still returns true.
            if (payload instanceof PaymentDialogConfig) {
                config = (PaymentDialogConfig) payload;
            } else {
                config = null;
            }
            if (config != null) {
                // These two key strings are the same ones ShareLiveRoomHandler uses for the agent
                // id and nickname.
                intent.putExtra(StringDecoder.StringDecoder.decode("evaxi_drilte_"), config.getDetail());
                intent.putExtra(StringDecoder.StringDecoder.decode("ev__earidwertloiu_xn"), config.getFooter());
            }
            return true;
        }
        return false;
    }

    @Override
    public final Bundle attachBundle(Bundle bundle, PushMessage message) {
        PaymentDialogConfig config;
        // The bundle is left unchanged unless the push is a PaymentDialogConfig.
        if (message instanceof PaymentDialogConfig) {
            config = (PaymentDialogConfig) message;
        } else {
            config = null;
        }
        if (config != null) {
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("RdincvanLcteomiofmiieItottnenNe"), StringDecoder.StringDecoder.decode("pcssF comer") + message);
            // Only the footer goes into the bundle; the detail is not copied.
            bundle.putString(StringDecoder.StringDecoder.decode("adnh_rcio"), config.getFooter());
        }
        return bundle;
    }
}
