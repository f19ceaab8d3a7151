package app.swipemenu;

/** Where a swipe-menu row stands: its left or right menu open, or closed. */
public enum SwipeState {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
