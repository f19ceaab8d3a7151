/*
 * Forwards a changed mix-push token to an observer method reached through InvocationManager. The
 * method name is built from a literal and a decoded suffix, and any Throwable is logged instead of
 * rethrown.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import com.netease.nimlib.invoke.InvocationManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;

/**
 * token变更通知
 */
public class TokenNotifier {

    public static void notifyTokenChanged(MixPushToken token) {
        try {
            InvocationManager.callMethod("MixPushServiceObserve".concat(StringDecoder.decode("/MorheTenuisbvPekxos")), token);
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode("nxedMk:PfiooTt ieahsnlyfiu ") + e);
        }
    }
}
