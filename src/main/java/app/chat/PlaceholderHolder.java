/*
 * Empty final class with no fields, constructors or methods declared.
 */
package app.chat;

public final class PlaceholderHolder {
}
