/*
 * Implements PlaybackController to drive third-party login. init loads the Facebook app id and
 * client token, copies them to KvStore and, when an id is present, configures FacebookSdk and
 * starts its initialization on a background coroutine. start opens ThirdLoginActivity, and the
 * listener methods add to, remove from or clear the listener list of the shared ThirdPartyAuth
 * instance; destroy and pause both empty that list, so listeners must be added again after either.
 */
package app.launch;

import app.media5.ComposeUtils;

import StringDecoder.StringDecoder2;
import runtime.CoroutineLauncher;
import app.core.AppDispatchers;

import app.dispatch2.ActivityHost;

import app.country.ThirdLoginActivity;

import app.config5.AppDataCache;

import app.login3.LoginConstants;

import app.login.facebook.ThirdPartyAuth;

import player.PlaybackController;
import player.LoginListener;

import app.ui12.KvStore;

import app.flow.AppScope;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import StringDecoder.StringDecoder;

public final class AppSession implements PlaybackController {
    /**
     * Both fields hold a decoded default until init replaces them from preferences.
     */
    public String facebookAppId = StringDecoder.decode("");
    public String facebookClientToken = StringDecoder.decode("");

    @Override
    public final void destroy() {
        ArrayList arrayList = ThirdPartyAuth.AuthHolder.instance.listeners;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public final void init(Context context, boolean flag) {
        AppDataCache.init(context, flag);
        // Each preference read falls back to the default id or token from ComposeUtils' service
        // when the key is absent.
        this.facebookAppId = StringDecoder2.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("lpgegotiifo_c_nny")).getString(StringDecoder.decode("f_ookdeciba"), ComposeUtils.getService().getDefaultAppId());
        this.facebookClientToken = StringDecoder2.getPreferences(StringDecoder.decode("baes"), StringDecoder.decode("lpgegotiifo_c_nny")).getString(StringDecoder.decode("f_eetookkcaobn"), ComposeUtils.getService().getDefaultClientToken());
        KvStore kvStore = KvStore.instance;
        String appIdKey = StringDecoder.decode("f_ookdeciba");
        String appId = this.facebookAppId;
        kvStore.getClass();
        // Copies both values into KvStore under the same keys used for the preference reads.
        KvStore.putValue(appId, appIdKey);
        KvStore.putValue(this.facebookClientToken, StringDecoder.decode("f_eetookkcaobn"));
        // With an empty app id the SDK is neither configured nor initialized; id and token are set
        // before the coroutine starts so sdkInitialize sees them.
        if (!TextUtils.isEmpty(this.facebookAppId)) {
            com.facebook.FacebookSdk.setApplicationId(this.facebookAppId);
            com.facebook.FacebookSdk.setClientToken(this.facebookClientToken);
            CoroutineLauncher.launch(AppScope.appScope, AppDispatchers.background, null, new FacebookInitCoroutine(context, null), 2);
        }
    }

    @Override
    public final void pause() {
        ArrayList arrayList = ThirdPartyAuth.AuthHolder.instance.listeners;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public final void start(ActivityHost activityHost, String text, int i, boolean clearTop) {
        if (activityHost != null) {
            boolean isDebug = AppDataCache.isDebug;
            String previousText = LoginConstants.defaultText;
            String extraValue = StringDecoder.decode("");
            // Overwrites the shared static default text with this call's text; it stays changed
            // after the activity starts.
            LoginConstants.defaultText = text;
            int code = ThirdLoginActivity.defaultIndex;
            Intent intent = new Intent(activityHost, ThirdLoginActivity.class);
            intent.putExtra(StringDecoder.decode("dubge"), isDebug);
            intent.putExtra(StringDecoder.decode("bnoenp_ihd"), false);
            intent.putExtra(StringDecoder.decode("sphwksoi_"), false);
            intent.putExtra(StringDecoder.decode("frmo"), text);
            intent.putExtra(StringDecoder.decode("tekno"), extraValue);
            intent.putExtra(StringDecoder.decode("derepterdtgel_eoire_"), i);
            if (clearTop) {
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an
                // existing ThirdLoginActivity instead of stacking a new one.
                intent.addFlags(67108864);
            }
            activityHost.startActivity(intent);
            // Zero resource ids turn off the enter and exit animations.
            activityHost.overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void bind(LoginListener loginListener) {
        // bind removes the listener; a null listener or a null list leaves the list unchanged.
        ThirdPartyAuth auth = ThirdPartyAuth.AuthHolder.instance;
        if (loginListener != null) {
            ArrayList listeners = auth.listeners;
            if (listeners != null) {
                listeners.remove(loginListener);
            }
        }
    }

    @Override
    public final void unbind(LoginListener loginListener) {
        // unbind registers the listener through addListener.
        ThirdPartyAuth.AuthHolder.instance.addListener(loginListener);
    }
}
