/*
 * Marker interface for a view hosting a ScreenBase presenter; it declares no methods.
 */
package app.screen;

public interface ScreenHolder<K extends ScreenBase> {
}
