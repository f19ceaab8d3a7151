/*
 * Ends a CallUserInfoActivity once a call result arrives. On success it launches
 * FinishDelayCoroutine on the scope from ContextHolder.callInfo, so the activity closes after that
 * coroutine's wait. On failure it shows a toast and finishes at once.
 */
package app.livecall;

import app.call4.CallResultCallback;

import app.chat.message.ContextHolder;

import StringDecoder.CoroutineLauncher;

import app.call.ui2.CallUserInfoActivity;
import app.core4.ToastHelper;

import com.prirerex.lite.vibe.app.R;

public final class CallFinishCallback implements CallResultCallback {

    public final CallUserInfoActivity activity;

    public CallFinishCallback(CallUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean z) {
        final CallUserInfoActivity activity = this.activity;
        if (z) {
            // finish after a short delay
            CoroutineLauncher.launch(ContextHolder.callInfo(activity), null, null,
                    new FinishDelayCoroutine(activity, null),
                    3);
        } else {
            ToastHelper.show(R.string.lyk);
            activity.finish();
        }
    }
}
