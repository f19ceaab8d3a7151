package app.live.room2;

/**
 * The dismiss action of a dialog made by {@code LiveRoomActions.createDialog}; callers that need none pass an
 * empty one.
 */
public interface NoopDialogAction {

    void onDismiss();
}
