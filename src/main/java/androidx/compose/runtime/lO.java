package androidx.compose.runtime;

public final class lO implements JNK.lg.eu {
    /**
     * Shared key instance. getKey always returns it, so lookups match against this one object.
     */
    public static final lO.L p3 = new lO.L();

    public static final class L implements JNK.lg.e2<lO> {
    }

    @Override
    public final <E extends JNK.lg.eu> E get(JNK.lg.e2<E> key) {
        return JNK.lg.eu.L.h1(this, key);
    }

    @Override
    public final JNK.lg minusKey(JNK.lg.e2<?> key) {
        return JNK.lg.eu.L.cv(this, key);
    }

    @Override
    public final <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super JNK.lg.eu, ? extends R> operation) {
        // Applies the operation exactly once, to this element alone.
        return operation.invoke(initial, this);
    }

    @Override
    public final JNK.lg.e2<?> getKey() {
        return p3;
    }

    @Override
    public final JNK.lg plus(JNK.lg context) {
        return JNK.lg.L.h1(this, context);
    }
}
