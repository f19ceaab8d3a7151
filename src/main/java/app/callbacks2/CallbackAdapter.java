/*
 * Observer whose behaviour depends on kind. Kind 0 treats target as a one-argument function and
 * passes each non-null value to it. Any other kind treats target as a PhotoWallFragment2: it stops
 * the fragment's refresh indicator and shows the value as a toast when it is a non-empty string.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import app.core4.ToastHelper;
import app.photowall.PhotoWallFragment2;

public final class CallbackAdapter implements Observer {
    public final int kind;

    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                if (value != null) {
                    callback.invoke(value);
                }
                break;
            }
            default: {
                PhotoWallFragment2 owner = (PhotoWallFragment2) target;
                String message = (String) value;
                var refreshLayout = owner.refreshLayout;
                refreshLayout.setRefreshing(false);
                if (message.length() > 0) {
                    ToastHelper.show(message);
                }
            }
        }
    }
}
