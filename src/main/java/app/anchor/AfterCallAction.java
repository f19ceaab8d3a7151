package app.anchor;

/**
 * How LiveRoomLauncher opens a user's room page: Auto (the half-screen dialog when already inside
 * LiveRoomActivity, else the full chat screen), FullScreen (the chat screen), HalfScreenDialog (the
 * dialog, only inside LiveRoomActivity). The constants follow the order the launcher names them;
 * nothing stores their ordinals.
 */
public enum AfterCallAction {
    Auto,
    FullScreen,
    HalfScreenDialog
}
