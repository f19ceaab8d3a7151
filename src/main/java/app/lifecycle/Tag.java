/*
 * Empty marker interface with no methods; PayRequest implements it.
 */
package app.lifecycle;

public interface Tag {
}
