/*
 * Declares start, stop, pause, reset and release operations, plus getType returning a
 * ListenerType.
 */
package app.player3;

public interface PlayerControl {

  void start();

  void stop();

  ListenerType getType();

  void reset();

  void pause();

  void release();
}
