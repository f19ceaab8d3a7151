/*
 * Holds one shared instance whose adapter field callers set and read.
 */
package app.core;

import app.lifecycle.Tag;

public final class Holder {
    public static final Holder INSTANCE = new Holder();

    public Tag adapter;
}
