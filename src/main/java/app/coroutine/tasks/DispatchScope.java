/*
 * Builds one process-wide coroutine scope in a static initializer, adding the IO dispatcher to the
 * default job context from JobFactory. PriorityTaskRunner takes this scope as its coroutine
 * context, so every runner shares one job and dispatcher.
 */
package app.coroutine.tasks;

import StringDecoder.AppEnv;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ContextScope;
import app.job.JobFactory;
import app.request2.HttpRequestConfig;
import app.config.ConfigStore;

public final class DispatchScope {
  public static final ContextScope SCOPE;

  static {
    CoroutineContext context = JobFactory.createDefaultBuilder();
    HttpRequestConfig config = ConfigStore.config;
    config.getClass();
    // Adding Dispatchers.getIO() to the context means coroutines launched in this scope run on the
    // IO pool unless a caller overrides the dispatcher.
    SCOPE = (ContextScope) AppEnv.createScope(context.plus(Dispatchers.getIO()));
  }
}
