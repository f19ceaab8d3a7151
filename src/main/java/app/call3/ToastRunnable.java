/*
 * Runnable that shows a toast for the string resource fixed at construction, then asks AppSession
 * to launch a task named by a decoded string.
 */
package app.call3;

import StringDecoder.StringDecoder;

import kotlin.Lazy;

import com.prirerex.lite.vibe.app.R;

import app.call.message.AppSession;
import app.core4.AppResources;
import app.core4.ToastHelper;

public final class ToastRunnable implements Runnable {

    public final int messageResId;

    public ToastRunnable() {
        this.messageResId = R.string.qit;
    }

    @Override
    public final void run() {
        Lazy toast = ToastHelper.lazyInstance;
        // The toast is shown before the task launch, in that order, each time run is called.
        ToastHelper.show(AppResources.getString5(this.messageResId));
        AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("nn_i_goiamifll"));
    }
}
