package app.ui.listener;

import StringDecoder.StringDecoder;

import settings.SettingsHolder;
import store.StoreModule;
import me.EventRegistry;
import app.me.MeFragment;
import capture.EventCallback;
import com.luck.picture.lib.camera.view.CaptureLayout;
import androidx.lifecycle.LifecycleKt;
import kotlin.Lazy;
import app.core.AppDispatchers;
import app.core.CoroutineLauncher;
import app.model.data.FlagValue;
import app.event2.EventBus;
import app.prefs3.AppPrefs;
import app.ui12.KvStore;
import android.app.Dialog;

/**
 * Kinds 1, 3 and 5 of {@link ClickDispatcher#onClick} moved unchanged here: the
 * tree builds ClickDispatcher only as kinds 0 (TabsFragment back), 2 (DialogFactory2) and 4 (ProfileBannerView), and
 * these cannot compile: kind 1 names settings.SettingsHolder and store.StoreModule, kind 3 me.EventRegistry, kind 5
 * capture.EventCallback and PictureSelector's shrunk CaptureLayout.wN (all declared nowhere). The imports only they
 * used moved with them. This file stays out of the build.
 */
final class ClickDispatcherInternals {
    final int kind;
    final Object target;

    ClickDispatcherInternals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    void onClick(android.view.View view) {
        switch (this.kind) {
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
            case 5:
                // When no callback is set on the capture layout, the click does nothing.
                EventCallback listener = ((CaptureLayout) this.target).wN;
                if (listener != null) {
                    listener.onClick();
                    return;
                }
                return;
        }
    }
}
