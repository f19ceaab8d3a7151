/*
 * Plain mutable data holder; enabled defaults to true and timeUnitNanos is fixed at 1000000.
 */
package app.media5;

public final class Frame {
  public long timestamp;
  public boolean enabled = true;
  public final long timeUnitNanos = 1000000L;
  public long width;
  public long height;
}
