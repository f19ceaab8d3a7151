/*
 * Runnable that carries a kind code and a payload and picks its action from the code. Kind 1
 * treats the payload as a View and asks the input method manager to show the soft keyboard for it.
 * Any other code treats the payload as a VideoCallFragment2. It exits with a log line if the
 * fragment is finishing or destroyed. Otherwise it marks fake video as playing, sets up and starts
 * the player and binds the camera preview. When a view model exists, it also sends a
 * consume-fake-video request, whose successes go to FakeVideoTimesHandler.
 */
package app.dispatch6;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import android.view.View;
import android.view.inputmethod.InputMethodManager;



import api.FormBodyHolder;

import app.api3.CallApi;

import app.call.video.VideoCallFragment2;

import app.call2.FakeVideoTimesHandler;
import app.call2.VideoCallViewModel;

import app.media5.FlowUtils;



import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;



import api.gson.ServiceFactory;



import xyz.doikki.videoplayer.player.BaseVideoView;

public final class DispatchRunnable2 implements Runnable {
  /**
   * Only 1 is special; every other value, including 0, takes the video branch, which casts the
   * payload to VideoCallFragment2.
   */
  public final int kind;
  public final Object payload;

  public DispatchRunnable2(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  @Override
  public final void run() {
    int i = this.kind;
    Object obj = this.payload;
    switch (i) {
      case 1: {
        View view = (View) obj;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
        return;
      }

      default: {
        // Start video playback unless the fragment is going away
        VideoCallFragment2 fragment = (VideoCallFragment2) obj;
        boolean finishing = fragment.isFinishingOrDestroyed();
        String logTag = fragment.logTag;
        if (finishing) {
          Logger.INSTANCE.d(logTag, StringDecoder.decode("pongdVecVceyale all:d  iesiwapeoc"));
          return;
        }
        fragment.setFakeVideoPlaying(true);
        fragment.setupVideoPlayer();
        BaseVideoView videoView = fragment.videoView;
        // A null video view only skips start; the camera binding and the request below still run.
        if (videoView != null) {
          videoView.start();
        }

        fragment.bindCameraPreview(fragment.cameraProvider, fragment.secondaryPreview);
        VideoCallViewModel viewModel = fragment.viewModel;
        // Without a view model there is no scope to load in, so the request is skipped and only
        // the final log line runs.
        if (viewModel != null) {
          CallApi callApi = ServiceFactory.getService(CallApi.class, true, true);
          // The request carries an empty form body; the buffered wrapper yields a FlowViewModel
          // whose success events are observed here, and the view model's scope is handed to
          // startLoad.
          FlowViewModel flow = FlowUtils.wrapFlowWithBuffer(callApi.consumeFakeVideo(FormBodyHolder.getEmptyFormBody()));
          FakeVideoTimesHandler handler = FakeVideoTimesHandler.INSTANCE;
          flow.successEvents.observeSuccess(null, handler);
          ViewModelBase.startLoad(flow, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
        }
        Logger.INSTANCE.d(logTag, StringDecoder.decode("poadteteVls ryiVawi"));
        return;
      }
    }
  }
}
