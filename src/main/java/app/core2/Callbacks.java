package app.core2;

/**
 * Callbacks of the game resource loading: a load ends in exactly one of onSuccess or
 * onFailure(code, msg) (ResourceDownloadCallback forwards both to its delegate).
 */
public interface Callbacks {

    interface LoadCallback {
        void onSuccess();

        void onFailure(int code, String msg);
    }
}
