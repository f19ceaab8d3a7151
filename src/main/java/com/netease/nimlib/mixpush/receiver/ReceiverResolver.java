/*
 * Uses PackageManager to list the broadcast receivers this app declares for an action, and
 * instantiates those whose class is a subclass of a given class. findReceiver runs the query once
 * per resolver instance and returns the first match, or null when there is none.
 */
package com.netease.nimlib.mixpush.receiver;

import StringDecoder.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.netease.nimlib.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReceiverResolver<T extends BroadcastReceiver> {

    private List<T> receivers;

    /**
     * Limits the intent to this app's package and also skips any result from another package. A
     * null context leaves the list empty. Any failure, such as a class that cannot be loaded or
     * cannot be created, is logged and ends the loop, keeping the receivers already added.
     */
    private void queryReceivers(Context context, String action, Class cls) {
        receivers = new ArrayList<>();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        PackageManager pm = context.getPackageManager();
        try {
            List<ResolveInfo> list = pm.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER);
            if (list == null) {
                return;
            }
            for (ResolveInfo info : list) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo == null || !activityInfo.packageName.equals(context.getPackageName())) {
                    continue;
                }
                String rcvName = info.activityInfo.name;
                // The class is checked before it is instantiated, so only subclasses of cls are
                // created. Class.newInstance needs an accessible no-argument constructor.
                if (cls.isAssignableFrom(Class.forName(rcvName))) {
                    T rcv = (T) Class.forName(rcvName).newInstance();
                    receivers.add(rcv);
                }
            }
        } catch (Throwable exception) {
            Logger.log(StringDecoder.decode("fuv nRnrsI erIrdeNehoeienrPMrci") + exception);
        }
    }

    /**
     * receivers is null only before the first call. After that, the same list is used even if
     * action or cls differ. The first element follows PackageManager's result order.
     */
    public T findReceiver(Context context, String action, Class cls) {
        if (receivers == null) {
            queryReceivers(context, action, cls);
        }
        return receivers.size() > 0 ? receivers.get(0) : null;
    }
}
