package app.call5;

import appevents.AnchorChangeAvatarNotifyType;
import appevents.AppContext;
import appevents.CallState;
import appevents.GameRewardBulletChat;

import appconfig.CallStateTransferChain;
import appconfig.FetchedSettings;
import appconfig.StringSplitter;

import com.netease.nimlib.apm.event.a_2;

import errorguard.ClassErrorRegistry;

import settings.SettingsLoader;
import settings.SettingsStore;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Branches of {@link DispatchTask#run()} moved unchanged here: the tree
 * builds DispatchTask only with mode 0 (RecoVideoActivity's scrollExecute). Mode 1 is the Facebook SDK's app-event
 * queue flush runnable (it clears the queue's private scheduled future and reads its private tag), mode 2 the body
 * of the SDK's automatic-advanced-matching enable task (it sets the indexer's private enabled flag); facebook-core
 * 17.0.0 keeps those members private and the tree holds no copy of either class ({@code appevents.*},
 * {@code appconfig.*}, {@code settings.*} are declared nowhere). The default branch calls the NIM SDK's shrunk
 * static {@code apm.event.a_2.jf}. This file stays out of the build.
 */
final class DispatchTaskInternals {

    static void run(int mode) {
        switch (mode) {
            case 1: {
                String tag = AnchorChangeAvatarNotifyType.TAG;
                Class<AnchorChangeAvatarNotifyType> clz = AnchorChangeAvatarNotifyType.class;
                // Classes in ClassErrorRegistry.disabled are skipped outright; below, any
                // Throwable is recorded against the class instead of reaching the caller.
                if (ClassErrorRegistry.disabled.contains(clz))
                    return;
                try {
                    // The instance is cleared before the flush-mode check, so it is reset even
                    // when nothing is triggered.
                    AnchorChangeAvatarNotifyType.instance = null;
                    String betaPage = CallState.TAG;
                    AppContext.FlushMode aChatTypeData = CallState.Companion.getFlushMode();
                    // Triggers for every flush mode except EXPLICIT_ONLY; in that mode the task
                    // only clears the instance.
                    if (aChatTypeData != AppContext.FlushMode.EXPLICIT_ONLY) {
                        AnchorChangeAvatarNotifyType.trigger(GameRewardBulletChat.TIMER);
                        return;
                    }
                } catch (Throwable th) {
                    ClassErrorRegistry.record(clz, th);
                }
                return;
            }
            case 2: {
                Class<SettingsLoader> clz = SettingsLoader.class;
                SettingsLoader loader = SettingsLoader.INSTANCE;
                Set<Object> disabled = ClassErrorRegistry.disabled;

                if (!disabled.contains(clz)) {
                    int i3;
                    try {
                        FetchedSettings tryGetEmailPassword = FetchedSettings.Companion.get(com.facebook.FacebookSdk.getApplicationContext());
                        // Null settings count as unrestricted, so loading still goes ahead.
                        if (tryGetEmailPassword != null && tryGetEmailPassword.restricted) {
                            i3 = 1;
                        } else {
                            i3 = 0;
                        }
                        if (i3 == 0) {
                            loader = SettingsLoader.INSTANCE;
                            // This guard and the error record below key on the loader instance,
                            // while the outer ones key on its class.
                            if (!disabled.contains(loader)) {
                                try {
                                    StringSplitter result = CallStateTransferChain.query(com.facebook.FacebookSdk.getApplicationId(), false);
                                    String str = null;
                                    if (result != null) {
                                        str = result.content;
                                    }
                                    // A null result or null content leaves the existing entries as
                                    // they are.
                                    if (str != null) {
                                        try {
                                            // Entries are cleared before the JSON is built, so
                                            // malformed content leaves the store empty and the
                                            // JSONException is dropped.
                                            SettingsStore.getEntries().clear();
                                            SettingsStore.Companion.parse(new JSONObject(str));
                                        } catch (JSONException unused) {
                                        }
                                    }
                                } catch (Throwable th) {
                                    ClassErrorRegistry.record(loader, th);
                                }
                            }
                            // Set whenever settings are unrestricted, even when the query threw,
                            // returned nothing or was skipped.
                            SettingsLoader.enabled = true;
                        }
                    } catch (Throwable th2) {
                        ClassErrorRegistry.record(clz, th2);
                    }
                    return;
                }
                return;
            }
            default:
                a_2.jf();
                return;
        }
    }
}
