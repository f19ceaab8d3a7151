/*
 * Wraps a single NetworkComponents instance in the final field v, typed as Object.
 */
package app.util.holder;

import app.okhttp.NetworkComponents;

public final class Holder <T> {

    public final Object v;

    public Holder(NetworkComponents t) {
        this.v = t;
    }
}
