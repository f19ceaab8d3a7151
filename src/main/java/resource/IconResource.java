package resource;

/**
 * An icon the app's resource config names, as VerticalMarqueeView draws it before a game player's
 * name: only its image url is read.
 */
public final class IconResource {
    public final String url;

    public IconResource(String url) {
        this.url = url;
    }
}
