/*
 * Declares no members of its own and only carries AuditScene's contract under a separate type
 * name.
 */
package app.entry;

public interface PrivateRoomApi extends AuditScene {
}
