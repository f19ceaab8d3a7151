/*
 * Two-call lifecycle contract with one creation callback and one destruction callback.
 */
package live.audit;

public interface Lifecycle {
    void onCreate();

    void onDestroy();
}
