/* Stand-in for the obfuscated name (util.f) of the NIM IM SDK's collection helper, which no registry serves. */
package com.netease.nimlib.util;

/** CollectionUtils under the SDK's obfuscated name, for the classes that implement its transformer f.a. */
public final class f {
    /** CollectionUtils.Transformer under its obfuscated name. */
    public interface a<T, R> extends CollectionUtils.Transformer<T, R> {
    }

    private f() {
    }
}
