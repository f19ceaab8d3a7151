package app.lifecycle;

import android.app.Application;

/**
 * The pay SDK's view of the app: the application that {@link app.lifecycle.PayManager#init} was
 * given (or, before that, the one the platform reports). Kotlin callers reach the same through
 * {@code PaySdkContext.PayManager.getApplication()}.
 */
public final class PaySdkContext {
    private PaySdkContext() {
    }

    public static Application getApplication() {
        return app.lifecycle.PayManager.getApplication();
    }

    /** {@link #getApplication()} under the name the pay screens' context lookups use. */
    public static Application get() {
        return getApplication();
    }

    /** {@link #getApplication()} under the name the pay order handler reads the context by. */
    public static Application getContext() {
        return getApplication();
    }

    /** The pay SDK's manager as this context exposes it. */
    public static final class PayManager {
        private PayManager() {
        }

        public static Application getApplication() {
            return app.lifecycle.PayManager.getApplication();
        }
    }
}
