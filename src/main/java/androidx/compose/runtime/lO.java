/*
 * A coroutine context element identified by the single shared key p3, an instance of the empty
 * nested class L. Lookup, key removal and combination with other contexts go through Kotlin's
 * default element implementations, which match on getKey, so every lO instance counts as the same
 * key. fold applies the operation exactly once, to the initial value and this element.
 */
package androidx.compose.runtime;

public final class lO implements kotlin.coroutines.CoroutineContext.Element {
    public static final lO.L p3 = new lO.L();

    public static final class L implements kotlin.coroutines.CoroutineContext.Key<lO> {
    }

    @Override
    public final <E extends kotlin.coroutines.CoroutineContext.Element> E get(kotlin.coroutines.CoroutineContext.Key<E> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key<?> key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super kotlin.coroutines.CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key<?> getKey() {
        return p3;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(this, context);
    }
}
