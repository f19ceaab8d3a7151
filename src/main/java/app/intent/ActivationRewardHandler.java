/*
 * Intent handler for activation-reward chat messages. attachExtras adds the category's first value
 * and a fixed notification-type value to the intent. attachBundle returns the bundle unchanged.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.PushMessage;
import app.core4.Logger;
import app.message.model.ChatMessage;
import app.msgmodel.MessagePair;
import app.msgmodel.MessageType;

public final class ActivationRewardHandler implements two.IntentResultHandler {
    @Override
    public final boolean attachExtras(Intent intent, ChatMessage chat) {
        // For any other message type, the method returns false and leaves the intent untouched.
        if (chat.getType() == MessageType.ACTIVATION_REWARD) {
            Logger.ErrorLogger.d(StringDecoder.StringDecoder.decode("AoNtniootwcteaidnRnnIrcittaafetivi"), StringDecoder.StringDecoder.decode("process"));
            MessagePair pair = chat.getCategory();
            // With no category nothing is added, but the method still returns true for this
            // message type.
            if (pair != null) {
                intent.putExtra(StringDecoder.StringDecoder.decode("erxeaitatgurt__d"), pair.first);
                intent.putExtra(StringDecoder.StringDecoder.decode("etotiyo_ntfxic_aiteparn"), StringDecoder.StringDecoder.decode("aodntetiracar_vwi"));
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
