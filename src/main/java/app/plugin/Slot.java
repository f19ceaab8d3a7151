/*
 * Marker interface parameterised by the Plugin type it hosts; it declares no members.
 */
package app.plugin;

public interface Slot<K extends app.plugin.Plugin> {
}
