package app.live.room2;

/**
 * What the anchor card hands LiveRoomActions.follow with its follow request: the card the request
 * came from (declared nowhere; built only by AnchorCardHolder's follow button, under this name).
 * Nothing in the tree implements follow yet, so nothing reads it; it keeps the card so that a
 * follow result can reach it.
 */
public final class ProfileFragment {
    public final AnchorCardHolder holder;

    public ProfileFragment(AnchorCardHolder holder) {
        this.holder = holder;
    }
}
