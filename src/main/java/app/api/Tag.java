/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.api;

public interface Tag {
}
