/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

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
        notifyReady(isReady);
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

    /** As setLoginInfo(info); whether the login is an automatic reconnect is not kept (nothing reads it). */
    public static void setLoginInfo(LoginInfo info, boolean reconnect) {
        setLoginInfo(info);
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

    /** Told when the SDK becomes ready or stops being ready. */
    public interface Listener {
        void onStateChanged(boolean ready);
    }

    /** Base wait for a request's answer; longer waits are multiples of it. */
    public static final class TimeoutConfig {
        public long getBaseTimeout() {
            return 30000L;
        }

        public long getLoginTimeout() {
            return 30000L;
        }
    }

    /** Network timeout in milliseconds. */
    public static final class NetworkSettings {
        public int getTimeout() {
            return 30000;
        }
    }

    private static final TimeoutConfig timeoutConfig = new TimeoutConfig();
    private static final NetworkSettings networkSettings = new NetworkSettings();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private static final Set<String> handledRetries = new HashSet<String>();
    private static volatile boolean lbsRetryPending;
    private static volatile boolean syncCompleted;
    private static Object authData;
    private static Pair<LoginInfo, Integer> lastLoginRecord;

    public static void addListener(Listener listener) {
        listeners.add(listener);
        if (ready) {
            listener.onStateChanged(true);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Marks the SDK ready (or not) and tells the listeners. */
    public static void notifyReady(boolean isReady) {
        ready = isReady;
        for (Listener listener : listeners) {
            listener.onStateChanged(isReady);
        }
    }

    /** Fails when NIMClient.config has not run yet. */
    public static void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("SDK not configured: call NIMClient.config first");
        }
    }

    public static TimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    public static NetworkSettings getNetworkSettings() {
        return networkSettings;
    }

    public static String getServerUrl() {
        return getServerAddresses().lbs;
    }

    public static String getDefaultServerUrl() {
        return getServerAddresses().lbs;
    }

    /**
     * The app's download authorisation for the SDK's file service (HighAvailableFcsManager). Nothing in the tree
     * configures one: null, so the file service keeps its own settings.
     */
    public static com.netease.nimlib.sdk.FcsDownloadAuthStrategy getDownloadAuthStrategy() {
        return null;
    }

    /** The address book's address, then its backups. */
    public static List<String> getServerUrls() {
        List<String> urls = new ArrayList<String>();
        ServerAddresses addresses = getServerAddresses();
        if (addresses.lbs != null) {
            urls.add(addresses.lbs);
        }
        if (addresses.lbsBackup != null) {
            urls.addAll(addresses.lbsBackup);
        }
        return urls;
    }

    public static boolean isReportEnabled() {
        return getOptions().reportImLog;
    }

    public static boolean shouldWriteLog() {
        return true;
    }

    public static boolean isNotifyEnabled() {
        return getOptions().statusBarNotificationConfig != null;
    }

    public static boolean isRevokeNotifyEnabled() {
        return isNotifyEnabled();
    }

    public static boolean isSyncUserInfoEnabled() {
        return !getOptions().reducedIM;
    }

    public static boolean isTeamMemberSyncEnabled() {
        return !getOptions().reducedIM;
    }

    public static boolean isSuperTeamMemberSyncEnabled() {
        return !getOptions().reducedIM;
    }

    public static boolean isPollingDisabled() {
        return false;
    }

    public static boolean isServiceEnabled() {
        return !getOptions().disableAwake;
    }

    public static boolean useAlternateLink() {
        return false;
    }

    public static boolean isStartupFlagSet() {
        return getOptions().asyncInitSDK;
    }

    public static boolean isFeatureEnabled() {
        return getOptions().enableFcsNext;
    }

    /** The app has a screen in front of the user. */
    public static boolean isAppActive() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** Auth types 1 (dynamic token) and 2 (third party) ask the AuthProvider for a token. */
    public static boolean isProviderAuthType(int authType) {
        return authType == 1 || authType == 2;
    }

    public static boolean usesProviderAuth(int authType) {
        return isProviderAuthType(authType);
    }

    public static boolean isLbsRetryPending() {
        return lbsRetryPending;
    }

    public static void setLbsRetryPending(boolean pending) {
        lbsRetryPending = pending;
    }

    public static boolean isRetryHandled(int code, String appKey, String account) {
        synchronized (handledRetries) {
            return handledRetries.contains(code + "/" + appKey + "/" + account);
        }
    }

    public static void markRetryHandled(int code, String appKey, LoginInfo info) {
        synchronized (handledRetries) {
            handledRetries.add(code + "/" + appKey + "/" + (info == null ? null : info.getAccount()));
        }
    }

    /** Remembers the login that just succeeded. */
    public static void onLoginSucceeded() {
        if (loginInfo != null) {
            lastLoginRecord = new Pair<LoginInfo, Integer>(loginInfo, 1);
        }
    }

    public static Pair<LoginInfo, Integer> getLastLoginRecord() {
        return lastLoginRecord;
    }

    public static void onSyncCompleted() {
        syncing = false;
        syncCompleted = true;
    }

    public static boolean isSyncCompleted() {
        return syncCompleted;
    }

    public static void setAuthData(Object data) {
        authData = data;
    }

    public static Object getAuthData() {
        return authData;
    }

    /** Client type sent at login: 1, Android. */
    public static Integer getClientType() {
        return 1;
    }

    public static Integer getInstanceId() {
        return Process.myPid();
    }

    public static String getCustomClientTypeName() {
        return null;
    }

    public static int getLinkConnectType() {
        return 0;
    }

    public static String getClientVersion() {
        return getVersionName();
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName() {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Signature of the client: app key and package name. */
    public static String getClientSign() {
        return getAppKey() + "@" + (context == null ? "" : context.getPackageName());
    }

    public static String getClientInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Token for uploading SDK logs; there is no upload service here. */
    public static String getUploadToken() {
        return null;
    }

    public static UserInfoProvider getYsfUserInfoProvider() {
        return getOptions().userInfoProvider;
    }
}
