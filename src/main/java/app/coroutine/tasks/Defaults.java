/*
 * Holds a shared singleton instance and a mutable static timestamp that starts at Long.MIN_VALUE.
 */
package app.coroutine.tasks;

public final class Defaults {
  public static final Defaults INSTANCE = new Defaults();
  public static long lastTimestamp = Long.MIN_VALUE;
}
