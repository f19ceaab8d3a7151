/*
 * Combines Controller, Host and Startable into the single interface that Tracker2 implements.
 */
package app.tracker3;

import app.controller.Controller;
import app.controller.Host;
import app.controller.Startable;

public interface TrackerCallbacks extends Controller, Host, Startable {
}
