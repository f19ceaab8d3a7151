/*
 * Callbacks the third-party login presenter drives on its view: relaying activity results,
 * delivering the login outcome, and showing loading or a message.
 */
package app.login.thirdparty;

import android.content.Intent;

import app.lifecycle5.Destroyable;

public interface ThirdPartyLoginView extends Destroyable<ThirdPartyLoginPresenter> {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onLoginResult(String accessToken, String openId, String nickname, String avatarUrl, String type, boolean success);

    void showLoading();

    void showMessage(String message);
}
