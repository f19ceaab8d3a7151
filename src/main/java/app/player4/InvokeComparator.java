/*
 * Comparator whose result is the Number returned by the wrapped Function2, narrowed with intValue.
 * A non-Number result throws ClassCastException.
 */
package app.player4;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

/**
 * 将 Function2 适配为 Java Comparator。
 */
public final class InvokeComparator implements Comparator {
    public final Function2 comparator1;

    public InvokeComparator(Function2 comparator1) {
        this.comparator1 = comparator1;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Number) comparator1.invoke(a, b)).intValue();
    }
}
