package app.dispatch6;

import app.core.CoroutineLauncher;
import Common.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import app.core4.AppInitializer;
import app.core4.Logger;
import app.core4.SdkLifecycle;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.home.HomeActivity;

import app.api.FormBodyHolderAlias;

import app.api3.CallApi;

import app.call.video.VideoCallFragment2;

import app.call2.FakeVideoTimesHandler;
import app.call2.VideoCallViewModel;

import app.media5.FlowUtils;

import app.selnorel.VideoUploadPresenter;

import app.input.InputSession;

import app.lifecycle6.FlowViewModel;
import app.lifecycle6.ViewModelBase;

import app.live.room2.LiveTicketPanel;
import app.live.room2.TicketCacheLoader;

import app.monitor.ActivityHookRegistry;

import api.gson.ServiceFactory;

import app.offline.ResourceCache;
import app.offline2.ClearCacheAction;
import app.offline2.OfflineResource;

import app.util.ServiceLocator;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * One Runnable for several small tasks: kind selects the task, and payload is cast to the type
 * that task expects.
 */
public final class DispatchRunnable2 implements Runnable {
  public final int kind;
  public final Object payload;

  /**
   * Argument order is payload first, then kind.
   */
  public DispatchRunnable2(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  @Override
  public final void run() {
    int i = this.kind;
    Object obj = this.payload;
    // A payload of the wrong type for its kind throws ClassCastException.
    switch (i) {
      case 0: {
        int counter = HomeActivity.sessionCounter;
        String liveId = LiveTicketPanel.Companion.getCurrentLiveId();
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.background), null, null, new TicketCacheLoader(2, null), 3);
        String str2 = StringDecoder.decode("OeftelslfnUbiiW");
        String prefix = StringDecoder.decode("cRsieoften=u AocCkgsisecinllIrh");
        AtomicBoolean atomicBoolean = SdkLifecycle.initialized;
        StringBuilder append = new StringBuilder().append(prefix).append(atomicBoolean.get());
        String msg = append.toString();
        Logger.log(str2, msg);
        // Cache clearing is launched only when the SDK reports it is initialized.
        if (atomicBoolean.get()) {
          ServiceLocator locator = new ServiceLocator();
          ResourceCache.checkInitialized();
          CoroutineLauncher.launch(OfflineResource.scope, null, null, new ClearCacheAction(true, locator, null), 3);
        }
        // Initialization runs whether or not that flag was set.
        AppInitializer.initialize(true);
        return;
      }
      case 1: {
        // The keyboard normally appears only if the view can take focus.
        View view = (View) obj;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
        return;
      }
      case 2:
        ((androidx.emoji2.text.lO.eu) obj).fE();
        return;
      case 3: {
        InputSession session = (InputSession) obj;
        throw null;
      }
      case 4: {
        ActivityHookRegistry.Entry entry = (ActivityHookRegistry.Entry) obj;
        ActivityHookRegistry registry = ActivityHookRegistry.instance;
        StringDecoder.decode("");
        try {
          // Throwable also covers Errors, so those are swallowed too.
          entry.execute();
        } catch (Throwable e) {
          // Failures of a single entry are ignored
        }
        return;
      }
      case 5:
        ((VideoUploadPresenter) obj).process();
        return;

      default: {
        // Start video playback unless the fragment is going away
        VideoCallFragment2 fragment = (VideoCallFragment2) obj;
        boolean finishing = fragment.isFinishingOrDestroyed();
        String logTag = fragment.logTag;
        if (finishing) {
          Logger.INSTANCE.d(logTag, StringDecoder.decode("pongdVecVceyale all:d  iesiwapeoc"));
          return;
        }
        // Set before setup, so the flag records the attempt even when videoView is null.
        fragment.playbackStarted = true;
        fragment.setupVideoPlayer();
        BaseVideoView videoView = fragment.videoView;
        if (videoView != null) {
          videoView.start();
        }

        fragment.bindCameraPreview(fragment.cameraProvider, fragment.secondaryPreview);
        VideoCallViewModel viewModel = fragment.viewModel;
        // Without a view model, playback still starts but no consume request is sent.
        if (viewModel != null) {
          CallApi callApi = ServiceFactory.getService(CallApi.class, true, true);
          FlowViewModel flow = FlowUtils.wrapFlowWithBuffer(callApi.consumeFakeVideo(FormBodyHolderAlias.emptyFormBody()));
          FakeVideoTimesHandler handler = FakeVideoTimesHandler.INSTANCE;
          // Success events go to FakeVideoTimesHandler.
          flow.successEvents.observeSuccess(null, handler);
          ViewModelBase.startLoad(flow, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
        }
        Logger.INSTANCE.d(logTag, StringDecoder.decode("poadteteVls ryiVawi"));
        return;
      }
    }
  }
}
