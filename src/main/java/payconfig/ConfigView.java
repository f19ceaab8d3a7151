/*
 * Marker interface with no members; its users cast it to ConfigFragment to reach the fragment's
 * fields.
 */
package payconfig;

public interface ConfigView {
}
