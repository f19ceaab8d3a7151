/*
 * Screen-side contract the login presenter drives: the view shows countries, messages, errors and
 * the form, and receives third-party info and login or register success along with the account's
 * identifiers.
 */
package app.login3;

import app.lifecycle5.DestroyHandler;

import com.prirerex.ext.model.ThirdInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

public interface LoginView extends DestroyHandler<LoginCallback> {
    void onThirdInfoLoaded(int status, ThirdInfo info);

    void showCountries(List<Country> countries);

    void showLoginError();

    void showLoginForm();

    void showLoginSuccess(String type, String thirdId, String token, String userId, String nickname);

    void showMessage(String message);

    void showRegisterSuccess(String type, String thirdId, String token, String userId, String nickname);
}
