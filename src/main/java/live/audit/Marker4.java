/*
 * Empty marker interface that declares no members.
 */
package live.audit;

public interface Marker4 {
}
