/*
 * Two-way result callback: onSuccess receives a DidModel-typed value and onError receives a
 * Throwable.
 */
package app.session5;

public interface ResultCallback<DidModel> {
    void onSuccess(DidModel t);

    void onError(Throwable th);
}
