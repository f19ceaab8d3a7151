/*
 * Holds one ExoPlayerController in a static field created when the class loads, and a
 * PlayerListener field on each instance.
 */
package app.live.listeners;

import app.player6.ExoPlayerController;
import app.player6.PlayerListener;

public final class ChannelController {
  public PlayerListener podcastController;
  public static final ExoPlayerController playerHolder = new ExoPlayerController();

  /** Never completes normally. */
  public final void clearSharedPlayer() {
    throw null;
  }
}
