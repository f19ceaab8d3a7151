package app.core3;

public abstract sealed class Result2<T> permits Success, Failure {

  /**
   * Only a Success yields its value; every other subclass, Failure included, yields null.
   */
  public final T getValue() {
    return (this instanceof Success) ? ((Success<T>) this).value : null;
  }

  /** The same as getValue(): what Kotlin callers read as data. */
  public T getData() {
    return getValue();
  }
}
