/*
 * Empty marker; a view tagged with it is never recycled.
 */
package app.image.recycle;

public final class PlaceholderImageTag {
}
