/*
 * Declares a memberless interface; CallControl.getUser returns this type.
 */
package app.callcontrol;

public interface CallTag {}
