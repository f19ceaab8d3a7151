/*
 * Abstract serializable base for mu callables that fixes the arity at construction and produces
 * its text form through agG.h1.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

public abstract class yO<R> implements mu<R>, Serializable {
    private final int arity;

    public yO(int arity) {
        this.arity = arity;
    }

    @Override
    public String toString() {
        Reflection.factory.getClass();
        return agG.h1(this);
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
