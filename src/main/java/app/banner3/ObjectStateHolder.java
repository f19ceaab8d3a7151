/*
 * Declares a LiveDataHolder of Object that adds no members of its own.
 */
package app.banner3;

import app.ui14.LiveDataHolder;

public final class ObjectStateHolder extends LiveDataHolder<Object> {
}
