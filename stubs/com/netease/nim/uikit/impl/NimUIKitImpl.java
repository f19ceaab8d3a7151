/* Stand-in for part of the NIM UI kit that no registry serves: only the members the app calls. */
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** State of the chat UI kit: its options, the signed-in account and the app's customizations. */
public final class NimUIKitImpl {
    private static final long LOGOUT_TIMEOUT_MILLIS = 3000L;

    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static ImageLoaderKit imageLoaderKit = new ImageLoaderKit(null);
    private static volatile String account;
    private static RecentCustomization recentCustomization;
    private static CustomPushContentProvider customPushContentProvider;

    private NimUIKitImpl() {
    }

    public static void init(Context appContext, UIKitOptions uiKitOptions) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        options = uiKitOptions != null ? uiKitOptions : new UIKitOptions();
        imageLoaderKit = new ImageLoaderKit(context);
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    /** Logs the IM account in; the callback gets the SDK's answer. */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        if (callback != null) {
            future.setCallback(callback);
        }
        return future;
    }

    /** Logs the IM account out and forgets it. */
    public static void logout() {
        NIMClient.getService(AuthService.class).logout(LOGOUT_TIMEOUT_MILLIS);
        account = null;
    }

    public static void setAccount(String value) {
        account = value;
    }

    public static String getAccount() {
        return account;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return imageLoaderKit;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        recentCustomization = customization;
    }

    public static RecentCustomization getRecentCustomization() {
        return recentCustomization;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }
}
