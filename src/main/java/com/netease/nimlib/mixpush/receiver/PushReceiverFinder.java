/*
 * Finds this app's own broadcast receiver for one of three push types, given the type number and
 * the expected receiver class. Each getter calls loadReceiver and returns the shared static
 * receiver only if it is an instance of the requested class, otherwise null. The first lookup sets
 * resolving and stores its result. Later calls skip the lookup and reuse that result, whatever
 * type they ask for.
 */
package com.netease.nimlib.mixpush.receiver;

import StringDecoder.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;

public class PushReceiverFinder {

    private static BroadcastReceiver receiver;
    /**
     * Set by the first loadReceiver call and never cleared, even when that lookup finds nothing or
     * the type has no action.
     */
    private static boolean resolving;

    public static MiPushMessageReceiver getMiPushReceiver(Context context) {
        loadReceiver(context, 5, MiPushMessageReceiver.class);
        if (receiver instanceof MiPushMessageReceiver) {
            return (MiPushMessageReceiver) receiver;
        }
        return null;
    }

    public static MeiZuPushReceiver getMeiZuReceiver(Context context) {
        loadReceiver(context, 7, MeiZuPushReceiver.class);
        if (receiver instanceof MeiZuPushReceiver) {
            return (MeiZuPushReceiver) receiver;
        }
        return null;
    }

    public static VivoPushMessageReceiver getVivoReceiver(Context context) {
        loadReceiver(context, 9, VivoPushMessageReceiver.class);
        if (receiver instanceof VivoPushMessageReceiver) {
            return (VivoPushMessageReceiver) receiver;
        }
        return null;
    }

    /**
     * Only types 5, 6, 7 and 9 map to an action. Any other type returns with receiver unchanged. A
     * new ReceiverResolver is made for each lookup, so only the static receiver outlives the call.
     */
    private static <T extends BroadcastReceiver> void loadReceiver(Context context, int type, Class<T> clazz) {
        // only the first lookup resolves a receiver
        if (resolving) {
            return;
        }
        resolving = true;
        String action = null;
        switch (type) {
            case 5:
                action = StringDecoder.decode("cmhEEiRExu_.sSoEmEoCaMp.GAiiVImS.");
                break;
            case 6:
                action = StringDecoder.decode("ceiiEIaonIoasRNn.TupGhuR.n.tmeiS.dOTwd.trAh");
                break;
            case 7:
                action = StringDecoder.decode("cupeAi.nEf.SzhSlt.soumn.EtemiMem.yG");
                break;
            case 9:
                action = StringDecoder.decode("c.eoVon.mhtEsi.iCuRpEloctvicaIE.vn");
                break;
        }
        if (TextUtils.isEmpty(action)) {
            return;
        }
        ReceiverResolver<T> resolver = new ReceiverResolver<>();
        receiver = resolver.findReceiver(context, action, clazz);
    }
}
