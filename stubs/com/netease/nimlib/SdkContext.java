/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** Process-wide state of the IM SDK: context, options, login info, server addresses. */
public final class SdkContext {
    /** The IM service is not reachable from here: every address of the SDK points at this machine. */
    static final String LOCAL_HOST = "127.0.0.1";

    private static Context context;
    private static SDKOptions options;
    private static LoginInfo loginInfo;
    private static NimStrings nimStrings = new NimStrings();
    private static ServerAddresses serverAddresses;
    private static volatile boolean ready;
    private static volatile boolean syncing;

    private SdkContext() {
    }

    /** Called by NIMClient.config: keeps the application context, the options and the auto-login info. */
    public static void config(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = sdkOptions == null ? new SDKOptions() : sdkOptions;
        loginInfo = info;
        serverAddresses = options.serverConfig != null ? options.serverConfig : localAddresses();
    }

    /** Addresses of the IM service as set up here: all on this machine. */
    static ServerAddresses localAddresses() {
        ServerAddresses addresses = new ServerAddresses();
        addresses.lbs = "http://" + LOCAL_HOST + ":8080/lbs";
        addresses.defaultLink = LOCAL_HOST + ":8080";
        addresses.nosUploadLbs = "http://" + LOCAL_HOST + ":8080/nos/lbs";
        addresses.nosUploadDefaultLink = "http://" + LOCAL_HOST + ":8080/nos";
        addresses.nosUpload = LOCAL_HOST + ":8080";
        addresses.nosDownload = LOCAL_HOST + ":8080";
        addresses.nosAccess = "http://" + LOCAL_HOST + ":8080/{object}";
        addresses.nosDownloadUrlFormat = "http://" + LOCAL_HOST + ":8080/{bucket}/{object}";
        addresses.probeIpv4Url = "http://" + LOCAL_HOST + ":8080/probe";
        addresses.probeIpv6Url = "http://" + LOCAL_HOST + ":8080/probe";
        return addresses;
    }

    public static void setReady(boolean isReady) {
        ready = isReady;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context;
    }

    public static boolean isContextValid() {
        return context != null;
    }

    public static SDKOptions getOptions() {
        if (options == null) {
            options = new SDKOptions();
        }
        return options;
    }

    public static SDKOptions getSdkOptions() {
        return getOptions();
    }

    public static SDKOptions getSdkConfig() {
        return getOptions();
    }

    public static boolean hasSdkOptions() {
        return options != null;
    }

    /** The options' app key, else the one of the login info. */
    public static String getAppKey() {
        if (options != null && !TextUtils.isEmpty(options.appKey)) {
            return options.appKey;
        }
        return loginInfo == null ? null : loginInfo.getAppKey();
    }

    public static String getCurrentAppKey() {
        return getAppKey();
    }

    public static NimStrings getNimStrings() {
        return nimStrings;
    }

    public static void setNimStrings(NimStrings strings) {
        nimStrings = strings == null ? new NimStrings() : strings;
    }

    public static ServerAddresses getServerAddresses() {
        if (serverAddresses == null) {
            serverAddresses = localAddresses();
        }
        return serverAddresses;
    }

    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }

    /** Account of the logged-in (or logging-in) user, or null. */
    public static String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    public static String getUserId() {
        return getAccount();
    }

    public static String getLoginAccount() {
        return getAccount();
    }

    public static String getAccountId() {
        return getAccount();
    }

    public static void resetAccount() {
        loginInfo = null;
    }

    /** Folder for the SDK's files: the option's path, else the app's files folder. */
    public static String getRootDir() {
        if (options != null && !TextUtils.isEmpty(options.sdkStorageRootPath)) {
            return options.sdkStorageRootPath;
        }
        return context == null ? null : context.getFilesDir().getAbsolutePath() + "/nim";
    }

    public static String getProcessName() {
        return context == null ? "" : context.getApplicationInfo().processName;
    }

    public static void setSyncing(boolean isSyncing) {
        syncing = isSyncing;
    }

    public static boolean isSyncing() {
        return syncing;
    }
}
