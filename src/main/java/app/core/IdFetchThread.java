/*
 * Background thread that resolves an identifier. It tries the advertising id first and falls back
 * to the OAID service. It then publishes the result to DeviceInfo2.appId and notifies the optional
 * FinishListener.
 */
package app.core;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

public final class IdFetchThread extends Thread {

    public static final int DEFAULT_ID = 0;

    public Context appContext;

    public String cachedId = null;
    public FinishListener finishListener;

    /**
     * A null context leaves appContext null, so run returns at once without doing anything.
     */
    public IdFetchThread(Context context) {
        if (context == null) {
            return;
        }

        appContext = context.getApplicationContext();
    }


    @Override
    public final void run() {
        super.run();

        Context appContext = this.appContext;
        if (appContext == null) {
            return;
        }

        try {

            // An id set before start skips both lookups.
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = AdvertisingIdHelper.getAdvertisingId(appContext);
            }

            if (TextUtils.isEmpty(cachedId)) {
                String oaid = null;
                try {
                    oaid = OaidServiceClient.fetchOaid(appContext).oaid;
                    Logger.logInfo(AdvertisingIdHelper.logger, StringDecoder.decode("g-e a-2 d--Gt i ") + oaid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cachedId = oaid;
            }

            // Null is stored here when both lookups fail; the listener is still called.
            DeviceInfo2.appId = cachedId;

            FinishListener finishListener = this.finishListener;
            if (finishListener != null) {
                finishListener.onFinish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface FinishListener {
        void onFinish();
    }
}
