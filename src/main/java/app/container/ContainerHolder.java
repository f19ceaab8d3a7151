/*
 * Marker interface for a view hosting a ContainerBase presenter; it declares no methods.
 */
package app.container;

public interface ContainerHolder<K extends ContainerBase> {
}
