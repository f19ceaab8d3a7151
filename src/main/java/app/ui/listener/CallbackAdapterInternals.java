package app.ui.listener;

import mapping.TransferParams;
import mapping.ValueMapper;
import mapping.ValueMappers;

import observer.BackInvokerObserver;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Three roles of {@link CallbackAdapter} moved unchanged here: the tree
 * builds CallbackAdapter only as kinds 0 (ArticleListFragment load-more, TabsFragment tabs), 6 (PhotoWallFragment2),
 * 7 (PrivateRoomListFragment refresh), 9 (TabbedDialogFragment tabs) and 10 (HourRankFragment clicks), never as a
 * value mapper (mapping.ValueMapper / TransferParams / ValueMappers are declared nowhere), a back-invoker callback
 * (observer.BackInvokerObserver has no Listeners.Callback; no member implemented it) or a gms SuccessContinuation
 * (its then() calls FirebaseRemoteConfig's shrunk jh). Header types and imports moved with them. This file stays
 * out of the build.
 */
final class CallbackAdapterInternals implements BackInvokerObserver.Listeners.Callback, ValueMapper, SuccessContinuation {
    final Object target;

    CallbackAdapterInternals(Object target) {
        this.target = target;
    }

    @Override
    public final double map(double d) {
        TransferParams target = (TransferParams) this.target;
        float[] defaults = ValueMappers.DEFAULTS;
        return ValueMappers.apply(target, d);
    }

    @Override
    public final Task then(Object obj) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.target;
        return FirebaseRemoteConfig.jh(remoteConfig, (Void) obj);
    }
}
