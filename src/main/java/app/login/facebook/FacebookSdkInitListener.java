package app.login.facebook;

import com.facebook.login.Kl_2;

public final class FacebookSdkInitListener implements com.facebook.FacebookSdk.InitializeCallback {
    @Override // com.facebook.e2.L
    public final void onInitialized() {
        // The login manager is called once the SDK is ready. The call is skipped when there is no
        // manager.
        Kl_2 loginManager = Kl_2.p3.h1();
        if (loginManager != null) {
            loginManager.oN();
        }
    }
}
