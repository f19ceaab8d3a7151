/*
 * Forwards host lifecycle events to a VideoView: pause on pause, Q9 on destroy, and on resume one
 * of two paths chosen by play state. Create, start and stop do nothing, and every callback skips
 * its work when videoView is null.
 */
package app.player5;

import androidx.lifecycle.LifecycleOwner;

import app.ui14.LifecycleHooks;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class LifecycleVideoObserver implements LifecycleHooks {
   public final VideoView videoView;

   public LifecycleVideoObserver(VideoView videoView) {
      this.videoView = videoView;
   }

   @Override
   public void onCreateHook() {
   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      BaseVideoView view = this.videoView;
      if (view != null) {
         view.Q9();
      }

   }

   @Override
   public void onPause() {
      BaseVideoView view = this.videoView;
      if (view != null) {
         view.pause();
      }

   }

   @Override
   public void onResume() {
      BaseVideoView view = this.videoView;
      // When getCurrentPlayState() returns 5, Kn is zeroed and Kl and adr(true) run; any other
      // state calls Ui.
      if (view != null && view.getCurrentPlayState() == 5) {
         view.Kn = 0L;
         view.Kl();
         view.adr(true);
      } else if (view != null) {
         view.Ui();
      }

   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }
}
