/*
 * Adapts a Play Services task success listener to a one-argument function, passing the result on
 * unchanged; the function's return value is ignored.
 */
package app.login.thirdparty;

import com.google.android.gms.tasks.OnSuccessListener;

/** Forwards a task's success result to the callback. */
public final class SuccessCallbackListener implements OnSuccessListener {
    public final kotlin.jvm.functions.Function1 $callback;

    public SuccessCallbackListener(kotlin.jvm.functions.Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.$callback.invoke(result);
    }
}
