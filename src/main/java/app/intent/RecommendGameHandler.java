/*
 * Intent handler for recommend-game messages. attachExtras adds a source-type extra and, for a
 * GameCenterMessage payload, its game id. attachBundle copies the id, game name and title of a
 * GameCenterMessage push into the bundle. Any other payload or push leaves the intent or bundle
 * without those values.
 */
package app.intent;

import android.content.Intent;
import android.os.Bundle;

import app.config.GameCenterMessage;
import app.config.PushMessage;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.message.model.ChatMessage;
import app.msgmodel.MessageType;

public final class RecommendGameHandler implements two.IntentResultHandler {
    @Override
    public final boolean attachExtras(Intent intent, ChatMessage chat) {
        if (chat.getType() == MessageType.RECOMMEND_GAME) {
            // The extra key comes from CameraErrorLogger.buildKey, which also receives a log tag
            // and the logger; the value is a fixed decoded string.
            intent.putExtra(ErrorLog.CameraErrorLogger.buildKey("process", Logger.ErrorLogger, StringDecoder.StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"),
                    "etotiyo_ntfxic_aiteparn"), StringDecoder.StringDecoder.decode("reeoagcm_"));
            PushMessage payload = chat.getPayload();
            GameCenterMessage gameMsg;
            // A null payload or any other PushMessage type fails the instanceof check, so no game
            // id is added.
            if (payload instanceof GameCenterMessage) {
                gameMsg = (GameCenterMessage) payload;
            } else {
                gameMsg = null;
            }
            if (gameMsg != null) {
                // The game id stored here is the payload's getButtonText2 value.
                intent.putExtra(StringDecoder.StringDecoder.decode("game_id"), gameMsg.getButtonText2());
            }
            // Returns true for this message type even when no id was added.
            return true;
        }
        return false;
    }

    @Override
    public final Bundle attachBundle(Bundle bundle, PushMessage message) {
        GameCenterMessage gameMsg;
        // For any other message, including null, the bundle is returned unchanged.
        if (message instanceof GameCenterMessage) {
            gameMsg = (GameCenterMessage) message;
        } else {
            gameMsg = null;
        }
        if (gameMsg != null) {
            // The id key comes from buildKey, and the value is the same getButtonText2 value that
            // attachExtras uses for the game id.
            bundle.putString(ErrorLog.CameraErrorLogger.buildKey("pcFmosersc", Logger.ErrorLogger, StringDecoder.StringDecoder.decode("RdincmanGcteomiofmiaeItottnenNe"), "game_id"),
                    gameMsg.getButtonText2());
            bundle.putString(StringDecoder.StringDecoder.decode("gleitat__anonegomcd"), gameMsg.gameName);
            bundle.putString(StringDecoder.StringDecoder.decode("geerrocvuma__l"), gameMsg.title);
        }
        return bundle;
    }
}
