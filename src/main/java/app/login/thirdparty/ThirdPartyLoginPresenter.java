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
}
