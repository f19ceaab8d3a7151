/*
 * Shows a string resource as a long toast using the stored application context. A resource id of 0
 * shows nothing.
 */
package app.core4;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class LongResToast implements Runnable {
    public final int resId;
    public final Context context;

    public LongResToast(int i, Application application) {
        this.resId = i;
        this.context = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.resId;
        if (i != 0) {
            Context context = this.context;
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, context.getString(i), 1).show();
        }
    }
}
