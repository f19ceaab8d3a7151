/*
 * LiveDataHolder subclass with no members of its own.
 */
package app.banner3;

import app.ui14.LiveDataHolder;

public final class Placeholder extends LiveDataHolder<Object> {
}
