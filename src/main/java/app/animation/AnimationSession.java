package app.animation;

/**
 * The running animation a TransitionSpec plays its view holder in.
 */
public interface AnimationSession {
}
