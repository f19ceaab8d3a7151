package app.player3;

/** The kind of player listener a PlayerControl is; NoOpListener is None. */
public enum ListenerType {
    None
}
