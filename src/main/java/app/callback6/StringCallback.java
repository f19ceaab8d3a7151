/*
 * Callback interface through which a single string result is delivered to onResult.
 */
package app.callback6;

public interface StringCallback {
    void onResult(String str);
}
