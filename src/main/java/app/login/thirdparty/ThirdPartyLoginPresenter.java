package app.login.thirdparty;

import app.lifecycle5.DestroyHandler;

/**
 * Presenter contract that goes with ThirdPartyLoginView through DestroyHandler.
 */
public interface ThirdPartyLoginPresenter extends DestroyHandler<ThirdPartyLoginView> {
    void onCancel();

    void onError(String error);

    void onProgress(int progress);

    void onRetry();

    void onUserLoaded(String userId);

    void onFinish();

    /** The code arrived by SMS (the SMS consent prompt): it goes into the code field. */
    void onSmsCode(String code);

    /** Signed in: the same as onFinish. */
    default void loadData() {
        onFinish();
    }

    /** A failed request or sign-in: the same as onError. */
    default void showErrorMessage(String message) {
        onError(message);
    }
}
