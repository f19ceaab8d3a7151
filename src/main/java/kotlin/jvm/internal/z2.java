package kotlin.jvm.internal;

/**
 * A property reference that reports itself as its reflected form.
 */
public abstract class z2 extends F8 implements reflect.PropertyRef {
    @Override
    public final reflect.CallableRef computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object getDelegate(Object obj) {
        // Forwards to the reflected property, so getReflected must return a PropertyRef.
        return ((reflect.PropertyRef) getReflected()).getDelegate(obj);
    }

    @Override
    public final reflect.PropertyAccessor.Getter getGetter() {
        return ((reflect.PropertyRef) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        return getGetter().call(obj);
    }

    /**
     * All arguments are passed unchanged to F8.
     */
    public z2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
