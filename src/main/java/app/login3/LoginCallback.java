/*
 * Presenter-side contract of the login screen, covering phone checks, code sending, country choice
 * and social login, destroyable alongside its LoginView.
 */
package app.login3;

import app.lifecycle5.Destroyable;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

public interface LoginCallback extends Destroyable<LoginView> {
    boolean isPhoneValid(String phone);

    void onCodeSent(String phone);

    void onCountrySelected(Country country);

    void onSocialLogin(String platform, String token, boolean isRegister);
}
