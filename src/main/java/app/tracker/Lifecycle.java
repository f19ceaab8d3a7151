/*
 * Empty interface with no members; ProfileManager implements it.
 */
package app.tracker;

public interface Lifecycle {}
