/*
 * A Runnable that reports a failed intent-sender launch: it hands the launcher a result for the
 * stored request code, with the exception carried in the result intent.
 */
package app.dispatch2;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Task that forwards an {@link IntentSender.SendIntentException} to the result
 * launcher as the result of the given request.
 */
public final class IntentSenderErrorTask implements Runnable {
    public final ActivityHost.ResultLauncher launcher;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public IntentSenderErrorTask(ActivityHost.ResultLauncher launcher, int requestCode, IntentSender.SendIntentException exception) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // The action and extra key are the androidx intent-sender request contract's strings;
        // result code 0 equals Activity.RESULT_CANCELED.
        Intent fillInIntent =
                new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        launcher.dispatchResult(requestCode, 0, fillInIntent);
    }
}
