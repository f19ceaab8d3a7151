package app.dispatch6;

import StringDecoder.StringDecoder;
import app.core4.Logger;
import app.core.CoroutineLauncher;
import app.core.AppDispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import app.core4.AppInitializer;
import app.core4.SdkLifecycle;
import java.util.concurrent.atomic.AtomicBoolean;
import app.home.HomeActivity;
import app.selnorel.VideoUploadPresenter;
import app.input.InputSession;
import app.live.room2.LiveTicketPanel;
import app.live.room2.TicketCacheLoader;
import app.monitor.ActivityHookRegistry;
import app.offline.ResourceCache;
import app.offline2.ClearCacheAction;
import app.offline2.OfflineResource;
import app.util.ServiceLocator;

/**
 * Kinds of {@link DispatchRunnable2#run()} moved unchanged here: nothing in
 * the tree constructs app.dispatch6.DispatchRunnable2 (VideoCallFragment2 only keeps a field of its type, whose task is
 * the default kind). Kind 0 names app.util.ServiceLocator, offline2.ClearCacheAction and HomeActivity.sessionCounter
 * (declared nowhere); kind 2 calls emoji2's shrunk `lO.eu.fE`; kind 3 casts to app.input.InputSession (declared nowhere)
 * and throws; kind 4 runs ActivityHookRegistry.Entry (declared nowhere); kind 5 calls VideoUploadPresenter.process()
 * (declared nowhere). This file stays out of the build.
 */
final class DispatchRunnable2Internals {
  public final int kind;
  public final Object payload;

  DispatchRunnable2Internals(Object obj, int i) {
    this.kind = i;
    this.payload = obj;
  }

  public final void run() {
    int i = this.kind;
    Object obj = this.payload;
    switch (i) {
      case 0: {
        int counter = HomeActivity.sessionCounter;
        String liveId = LiveTicketPanel.Companion.getCurrentLiveId();
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(AppDispatchers.background), null, null, new TicketCacheLoader(2, null), 3);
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
    }
  }
}
