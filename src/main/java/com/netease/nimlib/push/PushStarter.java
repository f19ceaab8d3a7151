/*
 * Starts push background work: when services are enabled, init calls startServices, which starts
 * the job scheduler, the service and the receiver, then one link starter picked by a flag;
 * otherwise it kills the current process.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.job.JobScheduler;
import com.netease.nimlib.push.net.AlternateLinkStarter;
import com.netease.nimlib.push.net.DefaultLinkStarter;
import com.netease.nimlib.service.NimReceiver;
import com.netease.nimlib.service.NimService;
import com.netease.nimlib.util.SystemUtils;

public class PushStarter {

    public static void init(Context context) {
        try {
            if (SdkContext.isServiceEnabled()) {
                startServices(context);
            } else {
                // Runs only when the services are not to be started. Any Throwable from this block
                // is logged and not rethrown.
                SystemUtils.killCurrentProcess(context);
            }
        } catch (Throwable e) {
            // Also catches failures from startServices, so init never throws to its caller.
            Log.e(StringDecoder.decode("PKheileflsulSr"), StringDecoder.decode("sPepQrceott fsasiePunouhxesic"), e);
        }
    }

    public static void startServices(Context context) {
        // Passes the application context rather than the context given by the caller.
        JobScheduler.getInstance().start(context.getApplicationContext());
        NimService.start();
        NimReceiver.enable(context);
        // Exactly one of the two link starters runs.
        if (SdkContext.useAlternateLink()) {
            AlternateLinkStarter.start();
        } else {
            DefaultLinkStarter.start();
        }
    }

}
