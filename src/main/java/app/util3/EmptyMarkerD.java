/*
 * Empty final class implementing IoDispatchers and declaring no members.
 */
package app.util3;

import app.support.IoDispatchers;

public final class EmptyMarkerD implements IoDispatchers {
}
