/*
 * Failure variant of Result2 holding the Throwable; Result2.getValue returns null for it.
 */
package app.core3;

public final class Failure<T> extends Result2<T> {
  public final Throwable error;

  public Failure(Throwable error) {
    this.error = error;
  }
}
