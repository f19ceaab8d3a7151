package app.navigation;

/**
 * Navigates to a destination given as a string, between start and stop.
 */
public interface Presenter {
    void navigateTo(String str);
    void start();
    void stop();
}
