package app.live.listeners;

/**
 * Callback receiving two integer values and a message.
 */
public interface EventCallback {
  /**
   * This interface has a single abstract method, so a lambda can implement it.
   */
  void onEvent(int code, int peerCount, String message);
}
