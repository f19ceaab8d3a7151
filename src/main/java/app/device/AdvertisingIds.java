/*
 * Offers two ways to get an advertising ID, and each returns null instead of throwing when the
 * lookup fails. One reads the token field from a bound-service result through PaymentUtils, the
 * other asks Google Play services' AdvertisingIdClient. Both log their result under one shared
 * tag.
 */
package app.device;

import StringDecoder.StringDecoder;

import app.ads.cache.PaymentUtils;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIds {

    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("AivUielidtgnrts"));

    /**
     * 获取广告ID
     */
    public static String getCachedAdvertisingId(final Context context) {

        String cachedAdvertisingId = null;

        try {
            // Any exception here, including a failed cast of the token to String, is caught and
            // leaves the result null.
            cachedAdvertisingId = (String) PaymentUtils.bindAndFetchToken(context).token;

            Logger.logInfo(logger, StringDecoder.decode("g-e a-2 d--Gt i ") + cachedAdvertisingId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedAdvertisingId;
    }


    /**
     * Gets the advertising ID. This must be called from a non-UI thread.
     */
    public static String fetchAdvertisingId(Context context) {
        // Ensure we are not called from the main thread.
        final Looper looper = Looper.myLooper();
        // AdvertisingIdClient blocks while it talks to Play services, so calls from the main
        // thread are refused. A thread with no looper passes this check.
        if (looper != null && looper == Looper.getMainLooper()) {
            throw new IllegalThreadStateException(StringDecoder.decode("Cbdn!eihnl  er mnna ttl daoaiace "));
        }

        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(logger, StringDecoder.decode("Aig osexvtinUde pgcneldatitigit re"));
        }

        String advertisingId = null;

        if (adInfo != null) {

            advertisingId = adInfo.getId();

            Logger.logInfo(logger, StringDecoder.decode("Ai dgit:elran ditg-si Uv") + advertisingId);

        }

        return advertisingId;
    }


}
