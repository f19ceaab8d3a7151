/*
 * Looks up an advertising ID off the main thread. run first tries the platform lookup, then falls
 * back to a second source, and publishes the result in the shared static field of DeviceInfo2. If
 * a tracker is pending, run then clears its flag and sends a notification for the tracker's
 * process name.
 */
package app.device;

import app.ads.ActivityLifecycleTracker;
import app.data.PayNotifier;

import android.content.Context;
import android.text.TextUtils;

public final class AdvertisingIdThread extends Thread{

    public static final int FLAG_NONE = 0;

    public Context appContext;

    public ActivityLifecycleTracker pendingTask;

    /**
     * Left null by the constructor. If a caller sets a non-empty value before start, run skips
     * both lookups and publishes that value as is.
     */
    public String advertisingId = null;


    public AdvertisingIdThread(Context context){
        if(context == null)
            return;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        super.run();

        if(appContext == null)
            return;

        try{

            //检测内存中是否有广告ID
            if(TextUtils.isEmpty(advertisingId)){
                advertisingId = AdvertisingIds.fetchAdvertisingId(appContext);
            }

            //内存中没有广告ID
            if(TextUtils.isEmpty(advertisingId)){

                //回退到备用方式获取广告ID
                advertisingId = AdvertisingIds.getCachedAdvertisingId( appContext);
            }


            DeviceInfo2.advertisingId = advertisingId;

            if(pendingTask != null && pendingTask.pendingInit){
                pendingTask.pendingInit = false;
                PayNotifier.notifyWithRandomId(pendingTask.processName);
            }


        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
