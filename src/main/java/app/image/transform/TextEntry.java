package app.image.transform;

/**
 * One skin attribute a view was inflated with: the attribute's name and the resource it refers to
 * (FontViewFactory records them for TextBinder to apply again).
 */
public final class TextEntry {
    public final String name;
    public final int resId;

    public TextEntry(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
