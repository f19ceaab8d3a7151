/*
 * Adapts a two-argument Kotlin function that returns a Number into a java.util.Comparator, using
 * the int value of each result as the comparison.
 */
package app.dispatch8;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
  public final Function2 function;

  public ComparatorAdapter(Function2 function) {
    super();
    this.function = function;
  }

  @Override
  public int compare(Object a, Object b) {
    return ((Number) this.function.invoke(a, b)).intValue();
  }
}
