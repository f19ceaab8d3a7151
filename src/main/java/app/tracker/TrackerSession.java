/*
 * Empty marker type; TrackerSetup.sendSession casts each instance it gets to SessionTracker.
 */
package app.tracker;

public interface TrackerSession {
}
