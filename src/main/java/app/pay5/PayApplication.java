/*
 * Application subclass that adds nothing to startup beyond calling super.
 */
package app.pay5;

import android.app.Application;

public final class PayApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
