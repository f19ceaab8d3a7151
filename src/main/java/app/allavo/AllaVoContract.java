package app.allavo;

import android.content.Intent;

import app.ui4.ResultCallback;

/**
 * Presenter side of the card entry screen. Both input methods take the same five raw field
 * strings.
 */
public interface AllaVoContract extends ResultCallback {
    void trackBindClick();

    void trackUnbindClick();

    void handleIntent(Intent intent);

    void submitVerify(String inputName, String inputNum, String inputExpiryY, String inputExpiryM, String inputCvv);

    void updateConfirmEnabled(String inputName, String inputNum, String inputExpiryY, String inputExpiryM, String inputCvv);

    void deleteCard();
}
