// Stand-in for the payment SDK's application holder (the third-party pay SDK's own SdkApp, which no
// registry serves). That SDK is not part of this build: nothing sets the application and no payment
// module is registered, so the pay code's readiness check finds the SDK unavailable and no payment
// can start (purchases stay unpaid).
package tranmanager;

import android.app.Application;

import java.util.ArrayList;

public final class SdkApp {
    /** The application the SDK was initialised with; null: the SDK is not initialised. */
    public static Application application;

    private static final ArrayList<Object> registeredModules = new ArrayList<>();

    private SdkApp() {
    }

    /** The payment modules (PaymentMethod) registered with the SDK: none in this build. */
    public static ArrayList<Object> modules() {
        return new ArrayList<>(registeredModules);
    }
}
