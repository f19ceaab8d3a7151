/*
 * Builds the application's startup holder: an empty shared string-keyed store, plus the IO
 * dispatcher set on AppEnv.
 */
package app.startup;

import app.collections.StringKeyedMap;
import app.runtime.AppDispatchers;
import app.runtime.AppEnv;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppBootstrap {
   public final StringKeyedMap store;

   public AppBootstrap() {
      List devList = new ArrayList();
      this.store = new StringKeyedMap();
      (new GsonBuilder()).create();
      // Runs on every construction, so each new AppBootstrap sets the dispatcher again.
      AppEnv.setDispatcher(AppDispatchers.IO);
      new AtomicBoolean(false);
   }
}
