/*
 * Process helpers. isInstantApp2 uses PackageManager.isInstantApp on API 26 and above and a
 * reflective static call below that, returning false on any failure or non-Boolean reply.
 * currentProcessName looks for this process's pid among running app processes, then among running
 * services, and otherwise returns the package name.
 */
package app.device.util;

import StringDecoder.StringDecoder;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.os.Build;

import java.util.List;

public final class ProcessUtil {

    public static boolean isInstantApp2(final Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return context.getPackageManager().isInstantApp();
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode("clioanpgdmengrmrAemraospsd.tnwogIas...pn.o.ootscmp"));
            // The method is invoked with a null receiver, so it must be static and take a single
            // Context.
            Object invoke = cls.getMethod(StringDecoder.decode("ittnIsnppasA"), Context.class).invoke(null, context);
            return invoke instanceof Boolean && (Boolean) invoke;
        } catch (Throwable th) {
            return false;
        }
    }

    public static String currentProcessName(Context context) {
        String packageName;
        int myPid = android.os.Process.myPid();
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("acitityv"));
            if (activityManager == null) {
                return context.getPackageName();
            }
            for (RunningAppProcessInfo appInfo : activityManager.getRunningAppProcesses()) {
                if (appInfo != null && appInfo.pid == myPid) {
                    return appInfo.processName;
                }
            }
            List<RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (RunningServiceInfo serviceInfo : runningServiceInfos) {
                if (serviceInfo != null && serviceInfo.pid == myPid) {
                    return serviceInfo.process;
                }
            }
            packageName = context.getPackageName();
        } catch (Throwable unused) {
            // Any throwable during the lookups gives the package name, the same fallback as a
            // search with no match.
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
