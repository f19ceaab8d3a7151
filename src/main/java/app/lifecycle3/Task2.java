/*
 * Lifecycle contract for scheduled tasks: start, pause, resume, stop and destroy hooks, a
 * per-frame callback, and a throwing prepare step.
 */
package app.lifecycle3;

import app.player.FrameInfo;

import org.json.JSONException;

public interface Task2 {
  void onDestroy();
  void onFrame(int i);
  void onPause();
  int prepare(FrameInfo frameInfo) throws InterruptedException, JSONException;
  void onResume();
  void onStart();
  void onStop();
}
