/*
 * Callback contract with a completion hook and an argument-free error hook.
 */
package app.callback5;

public interface CompletionCallback {
    void onDone();

    void onError();
}
