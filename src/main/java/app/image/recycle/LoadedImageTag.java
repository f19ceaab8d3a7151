/*
 * Empty marker; recycleView only frees views tagged with an instance.
 */
package app.image.recycle;

public final class LoadedImageTag {
}
