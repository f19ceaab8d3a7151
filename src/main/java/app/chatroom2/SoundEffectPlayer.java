/*
 * Plays an effect file through RtcManager under a fixed effect id, and holds the Job of the most
 * recent sound download.
 */
package app.chatroom2;

import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

import android.text.TextUtils;

import app.core4.Logger;
import app.live.rtc.RtcManager;
import app.dispatch3.ErrorLog;

public final class SoundEffectPlayer {
    public static Job effectPlayer;

    public static void playEffect(int i, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                // The repeat count from the caller is passed through unchanged; an exception from
                // the RtcManager call is logged and not rethrown.
                RtcManager.INSTANCE.playEffect(6668889, str, i, 1.0d, 0.0d, 50.0d, false, 0);
            }
        } catch (Exception e) {
            Logger errorLogger = Logger.ErrorLogger;
            String tag = StringDecoder.decode("SmoHaeeaGepicllr");
            ErrorLog.log("pSi=o yArnodaoeGrrlmduaeu", new StringBuilder(), e, errorLogger, tag);
        }
    }
}
