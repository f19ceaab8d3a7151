/*
 * Logs out the current Facebook user once the SDK finishes initializing, skipping the call if
 * LoginManager.getInstance returns null.
 */
package app.login.facebook;

import com.facebook.login.LoginManager;

public final class FacebookSdkInitListener implements com.facebook.FacebookSdk.InitializeCallback {
    @Override // com.facebook.e2.L
    public final void onInitialized() {
        LoginManager loginManager = LoginManager.getInstance();
        if (loginManager != null) {
            loginManager.logOut();
        }
    }
}
