/*
 * Declares a raw-typed LiveDataHolder subclass that adds no members.
 */
package app.banner3;

import app.ui14.LiveDataHolder;

public final class DefaultStateHolder extends LiveDataHolder {
}
