/*
 * Task2 implementation holding a PlaybackController, whose lifecycle hooks do no real work.
 * onFrame and onStop only read the controller and call getClass on it, so a null controller
 * surfaces there as a NullPointerException. prepare always returns 0, and the other hooks are
 * empty.
 */
package app.lifecycle.impl;

import app.lifecycle3.Task2;
import app.player.FrameInfo;
import app.player.PlaybackController;

import StringDecoder.StringDecoder;

public final class TaskImpl implements Task2 {
  public final PlaybackController context;
  public TaskImpl(PlaybackController context) {
    this.context = context;
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void onFrame(int frameIndex) {
    PlaybackController controller = this.context;
    // getClass is called only for its side effect, acting as a null check on the controller.
    controller.getClass();
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final int prepare(FrameInfo frameInfo) {
    return 0;
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
    StringDecoder.decode("AennrmmsiMgaiiyPulnaAklP.");
    StringDecoder.decode("mdar i neenksirt");
    PlaybackController controller = this.context;
    controller.getClass();
  }
}
