/*
 * Generic source of a value of type T, read through its single get() method.
 */
package provider;

public interface Provider<T> {
    T get();
}
