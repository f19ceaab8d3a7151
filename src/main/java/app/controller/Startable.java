package app.controller;

/**
 * The tracker's startable role (Tracker2): start() registers it with its profile engine.
 */
public interface Startable {
    void start();
}
