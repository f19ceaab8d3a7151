/*
 * A marker object whose only behavior is printing itself as "Empty".
 */
package androidx.compose.runtime;

public final class r2$L$L {
    @Override
    public final String toString() {
        return "Empty";
    }
}
