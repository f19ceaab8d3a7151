/*
 * Callback contract that pairs a refresh notification with a string result accessor.
 */
package app.config15;

public interface Listener {
    void onRefresh();

    String getResult();
}
