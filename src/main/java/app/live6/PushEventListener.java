/*
 * Empty implementation of CallMarker; it declares no members of its own.
 */
package app.live6;

import app.callcontrol.CallMarker;

public final class PushEventListener implements CallMarker {
}
