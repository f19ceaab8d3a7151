/*
 * Two small startup helpers: one checks a fetched pay configuration for an enabled channel of a
 * given type, and one logs a line and stores PayGroup.NULL in preferences under a fixed decoded
 * key. The two share only the log tag.
 */
package com.base.paysdk.pay.util;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.core.Logger;
import app.core.Prefs;
import app.pay4.PayConfigResponse;
import com.base.paysdk.pay.model.PayGroup;
import com.base.paysdk.pay.model.PayChannel;

public final class PayInitHelper {

    public static final Logger.LogTag log = new Logger.LogTag(StringDecoder.decode("PrHiytsotyaUil"));

    public interface PayCallbackMarker {}

    /**
     * Returns true at the first configured channel whose type matches and whose enable flag is
     * exactly 1, and false for a null response, a null list or no match.
     */
    public static boolean hasEnabledMethod(PayConfigResponse configResponse, int type) {
        if (configResponse != null && configResponse.getConfigList() != null) {
            for (PayChannel pay:configResponse.getConfigList()) {
                if (pay.type == type && pay.enable==1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null context returns at once, with nothing logged or written.
     */
    public static void initChannels(Context context) {
        if (context == null)
            return;
        String str = StringDecoder.decode("ctHaersyrilo");
        Logger.logInfo(log, str);
        String pref = StringDecoder.decode("hatrOopPnnytsyeoimit");
        PayGroup group = PayGroup.NULL;
        // Writes PayGroup.NULL, so each call stores that same value under this key.
        Prefs.putValue(context, group, pref);
    }

}
