package app.media.compat;

/**
 * A role the media source StubSource declares in its header; nothing in the tree calls a member
 * on it, so it declares none.
 */
public interface TrackListener {
}
