/*
 * Checks that the app's manifest declares the push components it needs, and throws
 * ManifestCheckException naming a missing one. checkServices scans the services the app declares
 * through PackageManager. The other two methods resolve an intent and look for an exact class name
 * among the matching services or broadcast receivers.
 */
package com.netease.nimlib.mixpush;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ManifestChecker {
    /**
     * Flag 4 is PackageManager.GET_SERVICES, which is needed for packageInfo.services to be
     * filled. The caller's list is changed: each declared name found is removed, so afterwards it
     * holds only the missing names. The loop stops early once the list is empty.
     */
    public static void checkServices(Context context, ArrayList<String> services) throws ManifestCheckException {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 4);
            if (packageInfo != null && packageInfo.services != null) {
                for (int i = 0; i < packageInfo.services.length; i++) {
                    ServiceInfo info = packageInfo.services[i];
                    // remove drops one occurrence per matching service, so a name listed twice
                    // keeps a copy and is still reported as missing.
                    if (!TextUtils.isEmpty(info.name) && services.contains(info.name)) {
                        services.remove(info.name);
                        if (services.isEmpty()) {
                            break;
                        }
                    }
                }
            }

            // Only the first remaining name goes into the message.
            if (!services.isEmpty()) {
                throw new ManifestCheckException(String.format(StringDecoder.decode("< :1ins nnrr=>ietosam/gcnain ,edtosscivem rc%  easie\"ai\"ef idlepnk$M i hddiAss"), services.iterator().next()));
            }
        } catch (PackageManager.NameNotFoundException name) {
            // A NameNotFoundException for the app's own package is wrapped, and the cause is kept.
            throw new ManifestCheckException(StringDecoder.decode("cngnpmiNfa aaa tdk.ec'e"), name);
        }
    }

    /**
     * Flag 64 is PackageManager.GET_RESOLVED_FILTER. The check passes when any service that
     * resolves intent has exactly className as its name. An intent that resolves to nothing, or
     * only to other classes, throws with the same message format as checkServices.
     */
    public static void checkServiceDeclared(PackageManager packageManager, Intent intent, String className) throws ManifestCheckException {
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 64);
        for (ResolveInfo info : resolveInfos) {
            ServiceInfo serviceInfo = info.serviceInfo;
            if (serviceInfo != null && className.equals(serviceInfo.name)) {
                return;
            }
        }

        throw new ManifestCheckException(String.format(StringDecoder.decode("< :1ins nnrr=>ietosam/gcnain ,edtosscivem rc%  easie\"ai\"ef idlepnk$M i hddiAss"), className));
    }

    /**
     * Runs the same check over broadcast receivers, whose ResolveInfo carries activityInfo rather
     * than serviceInfo. Flags 0 ask for no extra data.
     */
    public static void checkReceiverDeclared(PackageManager packageManager, Intent intent, String className) throws ManifestCheckException {
        List<ResolveInfo> resolveInfos = packageManager.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : resolveInfos) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null && className.equals(activityInfo.name)) {
                return;
            }
        }

        throw new ManifestCheckException(String.format(StringDecoder.decode("<rd% iakAaenm se dfv:sistirr1meineeslned\",iio> ri$poa cc/eesnahicn itd g s\"=Mn "), className));
    }
}
