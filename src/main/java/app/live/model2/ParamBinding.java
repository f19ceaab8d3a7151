/*
 * IntObjectPair subtype that binds an integer key to an arbitrary value.
 */
package app.live.model2;

import app.ui14.IntObjectPair;

public final class ParamBinding extends IntObjectPair {
    public ParamBinding(int paramKey, Object paramValue) {
        super(paramKey, paramValue);
    }
}
