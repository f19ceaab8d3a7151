package app.ui.listener;

import kotlin.Lazy;

import app.core.AppDispatchers;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;

import util.AppUtils;
import app.game.web.SuperWinActivity;
import feature.main.ui.page.module.bag.BagActivity;
import app.ui14.BaseActivity;
import app.ui14.RtlDialog;
import app.profile.ProfileBannerView;
import me.EventRegistry;
import app.me.MeFragment;
import app.model.data.FlagValue;
import app.event2.EventBus;
import app.prefs3.AppPrefs;
import settings.SettingsHolder;
import store.StoreModule;
import app.ui12.KvStore;
import app.message2.AnalyticsTracker;
import capture.EventCallback;
import picker.folder.FolderPopup;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.luck.picture.lib.camera.view.CaptureLayout;

/**
 * One listener type serves several screens. kind picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which kind of target this listener was created for.
    public final int kind;
    public final Object target;
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseActivity bagActivity = (BagActivity) this.target;
                int i = BagActivity.START_TAB;
                bagActivity.finish();
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                SettingsHolder settingsHolder = SettingsHolder.INSTANCE;
                Lazy prefsLazy = AppPrefs.prefsLazy;
                // The flag is written false to AppPrefs and then to KvStore under the same decoded
                // key, and a FlagValue(false) is posted, all before the dialog closes. A change to
                // one of these writes should be matched in the others.
                AppPrefs.getPrefs().putBoolean(StringDecoder.decode("egegsrea_t"), false);
                StoreModule.INSTANCE.getClass();
                KvStore kvStore = KvStore.INSTANCE;
                String key = StringDecoder.decode("egegsrea_t");
                Boolean value = Boolean.FALSE;
                kvStore.getClass();
                KvStore.putValue(value, key);
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.post(new FlagValue(false));
                dialog.dismiss();
                return;
            case 2:
                ((RtlDialog) this.target).dismiss();
                return;
            case 3:
                MeFragment meFragment = (MeFragment) this.target;
                int i2 = MeFragment.initValue;
                // The loading dialog is shown before the work starts. A null dialog only skips the
                // show, and the background work is still launched.
                Dialog dialog3 = meFragment.getLoadingDialog();
                if (dialog3 != null) {
                    dialog3.show();
                }
                // The work runs in the fragment's lifecycle coroutine scope, so it is cancelled
                // when that lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(meFragment.getLifecycle()), AppDispatchers.background, null, new EventRegistry(meFragment, view, null), 2);
                return;
            case 4:
                ProfileBannerView banner = (ProfileBannerView) this.target;
                String answered = SuperWinActivity.answered;
                FragmentActivity activity = banner.activity;
                if (activity == null) {
                    activity = null;
                }
                String baseUrl = SuperWinActivity.pageUrl;
                String paramKey = StringDecoder.decode("tdagUtrie");
                UserProperties userProperties = banner.userProperties;
                String uid = userProperties != null ? userProperties.getUid() : null;
                // A missing profile or uid falls back to a decoded default, so the parameter is
                // still appended.
                if (uid == null) {
                    uid = StringDecoder.decode("");
                }
                // The uid parameter is appended first and the source page second.
                String str = AppUtils.appendQueryParam(AppUtils.appendQueryParam(baseUrl, paramKey, uid), StringDecoder.decode("frmo"), StringDecoder.decode("im_page"));
                SuperWinActivity.Launcher.start(activity, str, false, null, null, null, 56);
                AnalyticsTracker.sendTripleTen(StringDecoder.decode("ccikl"), app.device.util.AppUtils.getEnvTag(), StringDecoder.decode("im_page"));
                return;
            case 5:
                // When no callback is set on the capture layout, the click does nothing.
                EventCallback listener = ((CaptureLayout) this.target).wN;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
            // Any kind outside 0 to 5 is treated as a folder popup.
            default:
                FolderPopup folderPopup = (FolderPopup) this.target;
                int i4 = FolderPopup.DEFAULT_OFFSET;
                folderPopup.dismiss();
                return;
        }
    }
}
