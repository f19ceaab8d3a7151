/*
 * Shows the stored text as a short toast unless ToastHelper.shouldSkip returns true for it. The
 * check happens when the runnable runs, not when it is created.
 */
package app.core4;

import android.app.Application;
import android.widget.Toast;

import kotlin.Lazy;

public final class ShortToast implements Runnable {
    public final String text;
    public final android.content.Context context;

    public ShortToast(String str, Application application) {
        this.text = str;
        this.context = application;
    }

    @Override
    public final void run() {
        Lazy state = ToastHelper.lazyState;
        String str = this.text;
        if (ToastHelper.shouldSkip(str)) {
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, str, 0).show();
    }
}
