package app.animation;

/**
 * The running animation a TransitionSpec plays its view holder in. Invoking it (a ClickCallback)
 * ends the play early, as a spec's close button or tap does.
 */
public interface AnimationSession extends ClickCallback {
}
