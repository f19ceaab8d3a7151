/*
 * Runnable that also reports a name and a typed result.
 */
package app.api;

public interface NamedTask<T> extends Runnable {

    String getName();

    T getResult();
}
