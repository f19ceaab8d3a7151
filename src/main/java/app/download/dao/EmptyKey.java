/*
 * An entity type with no fields; EmptyKeyAdapter casts to it before binding.
 */
package app.download.dao;

public final class EmptyKey {

}
