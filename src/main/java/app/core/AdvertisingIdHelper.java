/*
 * Looks up the device's advertising ID through Google Play services on a worker thread, logging
 * the result, and returns null when the lookup throws or returns no info.
 */
package app.core;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/* 广告标识辅助类 */
public final class AdvertisingIdHelper {
    public static final Logger.LogTag logger = new Logger.LogTag(StringDecoder.decode("AivUielidtgnrts"));

    /**
     * 获取Advertising ID,不能在主线程调用
     * 
     * @param context 上下文
     * @return 广告id
     */
    public static String getAdvertisingId(Context context) {
        AdvertisingIdClient.Info adInfo = null;
        String adId = null;

        // Refuses the main thread because getAdvertisingIdInfo blocks; the check compares the
        // caller's looper with the main looper, so threads with no looper pass.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException(StringDecoder.decode("Cbdn!eihnl  er mnna ttl daoaiace "));
        }

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(logger, StringDecoder.decode("Aig osexvtinUde pgcneldatitigit re"));
        }

        // A failed lookup leaves adInfo null, so the method falls through and returns null instead
        // of throwing.
        if(adInfo != null) {
            adId = adInfo.getId();
            Logger.logInfo(logger, StringDecoder.decode("Ai dgit:elran ditg-si Uv") + adId);
        }

        return adId;
    }
}
