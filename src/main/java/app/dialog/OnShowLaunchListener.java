package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import app.chat.message.ContextHolder;

import app.ui14.RtlDialog;

import app.runtime.CoroutineLauncher;

/**
 * OnShowListener that, on an AppCompatActivity, launches a coroutine in the
 * activity's lifecycle scope that dismisses the dialog after a delay.
 *
 * @see AutoDismissCoroutine
 */
public final class OnShowLaunchListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final RtlDialog dialog;

    public OnShowLaunchListener(Activity activity, RtlDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onShow(DialogInterface dialogInterface) {
        // Other activity types get no timer, so the dialog stays open until closed some other way.
        if(activity instanceof AppCompatActivity) {
            // Each show starts a new timer. The cast holds because AppCompatActivity implements
            // LifecycleOwner.
            CoroutineLauncher.launch(ContextHolder.lifecycleScope((LifecycleOwner) activity),
                 null, null,
                    new AutoDismissCoroutine(dialog, null), 3
            );
        }
    }
}
