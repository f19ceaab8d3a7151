/*
 * Static lookups of app and device details. The install id is kept in memory and in FileCache: it
 * is read back from the cache, or generated once as a random UUID and stored. The package-manager
 * lookups return null or 0 when the query fails. The network type comes from app.target.AppUtils,
 * whose static ConnectivityManager is filled in the first time getNetworkType runs.
 */
package app.core;

import StringDecoder.StringDecoder;

import app.target.AppUtils;

import app.lifecycle.PayManager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceInfo2 {
    public static AppUtils connectivityHelper;
    public static String appId;
    public static String installId;
    /** The device id the pay order queries send when set; nothing in the tree sets it. */
    public static String deviceId;

    /**
     * Synchronized so that concurrent first calls cannot each generate and store a different UUID.
     */
    public synchronized static String getInstallId() {
        if(TextUtils.isEmpty(installId) ) {
            installId = FileCache.getInstance(PayManager.getApplication()).read(StringDecoder.decode("sdi"));
            if(TextUtils.isEmpty(installId)) {
                // Reached only when neither memory nor the cache holds an id; the new id is
                // written back so later runs reuse it.
                installId = UUID.randomUUID().toString();
                FileCache.getInstance(PayManager.getApplication()).write(StringDecoder.decode("sdi"), installId);
            }
        }
        return installId;
    }

    public static String getPackageName(Context context) {
        String packageName = null;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packageName;
    }

    public static  int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppName(Context context) {
        try {

            String appName = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
            return appName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getNetworkType(Context context) {
        String networkType;
        try {
            // Only the first call builds the helper and sets the shared ConnectivityManager; later
            // calls go straight to currentNetworkType.
            if(connectivityHelper == null) {
                AppUtils helper = new AppUtils();
                if (AppUtils.connectivityManager == null) {
                    try {
                        AppUtils.connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
                    } catch (Exception e) {
                        // Left unset when the service cannot be obtained
                    }
                }
                connectivityHelper = helper;
            }
            networkType = AppUtils.currentNetworkType();
        } catch (Exception e) {
            // Any failure while reading the type falls back to the decoded default string.
            networkType = StringDecoder.decode("unknown");
        }
        return networkType;
    }
}
