/*
 * Routes a view click to one fixed action, chosen by the type passed at construction. The actions
 * are: show a toast with a settings fragment's cache size and start background work, finish one of
 * two activities, dismiss a dialog, pass a danmaku item to its callback, or reset a call screen.
 * Both fields are final, so one instance repeats the same action on every click.
 */
package app.ui11;

import app.account.settings.AccountSettingsFragment;
import app.welcome.WelcomeActivity;
import app.ui14.RtlDialog;
import app.call.dialog.CallChatFragment;
import util.ToastUtils;

import android.app.Dialog;
import android.view.View;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.activity.user.UserPrinoLiaActivity;
import com.prirerex.lite.vibe.app.internal.dialog.DialogCallbackHolder;
import com.prirerex.lite.vibe.app.internal.dialog.InstanceHolder;
import com.prirerex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView;

/**
 * Every case casts target to its own class, so type and target must be chosen as a pair. Any type
 * not listed does nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // selects which click action this listener performs on the target
    public final int type;
    public final Object target;

    /**
     * The target comes first and the type second. Nothing checks that they match, so a wrong
     * pairing only fails when the view is clicked, with a ClassCastException.
     */
    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The toast text fills the string resource with cacheSize as its only argument.
                // LiveDataObserver then runs on the IO dispatcher inside the fragment's lifecycle
                // scope, so that work is cancelled when the fragment's lifecycle is destroyed.
                AccountSettingsFragment settings = (AccountSettingsFragment) this.target;
                String logTag = AccountSettingsFragment.LOG_TAG;
                kotlin.Lazy toastInstance = ToastUtils.instance;
                ToastUtils.show(settings.getString(R.string.q_p, new Object[]{settings.cacheSize}));
                app.core.CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(settings.getLifecycle()), kotlinx.coroutines.Dispatchers.getIO(), null, new LiveDataObserver(settings, null), 2);
                return;
            case 1:
                // Cases 1 and 2 differ only in the activity class that target is cast to before
                // finish is called.
                Object welcome = this.target;
                int welcomeFlag = WelcomeActivity.STATIC_FLAG;
                ((WelcomeActivity) welcome).finish();
                return;
            case 2:
                Object prinoLia = this.target;
                int prinoLiaFlag = UserPrinoLiaActivity.DEFAULT_FLAG;
                ((UserPrinoLiaActivity) prinoLia).finish();
                return;
            case 3:
                // Case 3 casts to RtlDialog, while case 4 accepts any android.app.Dialog.
                Object rtlDialog = this.target;
                InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
                ((RtlDialog) rtlDialog).dismiss();
                return;
            case 4:
                Object dialog = this.target;
                DialogCallbackHolder callbackHolder = DialogCallbackHolder.INSTANCE;
                ((Dialog) dialog).dismiss();
                return;
            case 5:
                Object danmaku = this.target;
                int danmakuFlag = WinGameDanmakuView.STATIC_FLAG;
                // The callback is optional. When it is null the click has no effect; otherwise the
                // item itself is passed to it.
                WinGameDanmakuView.DanmakuItem item = (WinGameDanmakuView.DanmakuItem) danmaku;
                kotlin.jvm.functions.Function1 onItemClick = item.onClick;
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                    return;
                }
                return;
            // Case 6 leaves resetting the call screen to the fragment's own method.
            case 6:
                ((CallChatFragment) this.target).resetCallUi();
                return;
            // The default branch (CustomCameraView) is in ClickDispatcherInternals (no constructed kind lands there).
        }
    }
}
