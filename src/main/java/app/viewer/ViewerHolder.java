/*
 * Marker interface for a view hosting a ViewerBase presenter; it declares no methods.
 */
package app.viewer;

public interface ViewerHolder<K extends ViewerBase> {
}
