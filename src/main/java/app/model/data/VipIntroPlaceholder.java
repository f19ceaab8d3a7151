/*
 * Empty final class with no members beyond its type.
 */
package app.model.data;

public final class VipIntroPlaceholder {
}
