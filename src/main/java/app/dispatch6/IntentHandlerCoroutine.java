/*
 * Suspendable state machine that offers an Intent to the HomeActivity's intent handlers in order
 * until one reports that it consumed the intent. It then strips two extras from the intent and
 * logs whether it was consumed. Any handler call may suspend. Before each call the loop saves the
 * iterator, host, intent and new-task flag into fields and sets label to 1. On resume,
 * invokeSuspend restores those fields and reads the handler's ToggleState result. create copies
 * the constructor arguments into a fresh instance, and invoke creates one and runs it with Unit.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.core4.Logger;

import app.text.LogChain;

import app.home.HomeActivity;

import two.ActivityIntentHandler;
import two.ToggleState;

import android.content.Intent;

import java.util.Iterator;
import java.util.List;

public final class IntentHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HomeActivity rootHost;
  public final Intent intent;
  public final boolean fromNewTask;
  /**
   * Saved across a suspension so that resuming continues with the next handler instead of starting
   * the list over.
   */
  public Iterator<ActivityIntentHandler> handlers;
  /**
   * Holds the fromNewTask value while suspended; case 1 reads it back into newTask.
   */
  public boolean stopped;
  public HomeActivity host;
  public Intent currentIntent;
  /**
   * 0 on first entry and 1 while a handler call is pending; any other value throws.
   */
  public int label;

  public IntentHandlerCoroutine(HomeActivity root, Intent intent, boolean fromNewTask, Continuation<? super IntentHandlerCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.rootHost = root;
    this.intent = intent;
    this.fromNewTask = fromNewTask;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new IntentHandlerCoroutine(this.rootHost, this.intent, this.fromNewTask, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    return ((IntentHandlerCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Stays false when the handler list is empty, so the extras are still removed and the log
    // reports false.
    boolean consumed = false;
    Iterator<ActivityIntentHandler> it;
    boolean newTask;
    HomeActivity host;
    Intent intent;

    // Example with handlers A and B, where A suspends and later resumes disabled and B returns
    // enabled at once: first entry takes case 0 and A suspends; the resume takes case 1 with
    // consumed false, the loop calls B, consumed becomes true, and cleanup runs.
    switch (this.label) {
      case 0:
        ResultKt.throwOnFailure(obj);
        host = this.rootHost;
        // The handler list is read only on first entry; resumes reuse the saved iterator instead.
        Iterable<ActivityIntentHandler> handlerIterable = (List<ActivityIntentHandler>) host.intentHandlers.getValue();
        it = handlerIterable.iterator();
        intent = this.intent;
        newTask = this.fromNewTask;
        break;

      case 1:
        // Resuming from suspension point inside the loop;
        // restore all the state from before
        newTask = this.stopped;
        it = this.handlers;
        intent = this.currentIntent;
        HomeActivity host1 = this.host;
        // If the suspended handler failed, its exception is rethrown here and the cleanup below is
        // skipped.
        ResultKt.throwOnFailure(obj);
        host = host1;
        // The resumed value is the suspended handler's ToggleState; enabled means that handler
        // consumed the intent, so the loop below does not run.
        if (((ToggleState) obj).getEnabled()) {
          consumed = true;
        }
        break;

      default:
        throw new IllegalStateException(
          StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
    }

    // Offer the intent to each handler until one consumes it
    while (!consumed && it.hasNext()) {
      ActivityIntentHandler handler = it.next();
      // State is saved before the call because the handler may suspend, and in that case execution
      // comes back through case 1 rather than returning to this point.
      this.host = host;
      this.currentIntent = intent;
      this.handlers = it;
      this.stopped = newTask;
      this.label = 1;
      Object handleIntent = handler.handleIntent(host, intent, newTask, this);

      if (handleIntent == coroutineSingletons) {
        return coroutineSingletons; // returned for suspend
      }
      // This is the non-suspending path: the handler returned its ToggleState directly.
      if (((ToggleState) handleIntent).getEnabled()) {
        consumed = true;
        break;
      }
    }

    // Intent handling cleanup
    String claimedKey = StringDecoder.decode("paua_octa_ihstdn");
    // The extras are removed from the same Intent object that the handlers saw, whether or not any
    // handler consumed it.
    this.intent.removeExtra(claimedKey);

    String tokenKey = StringDecoder.decode("etotiyo_ntfxic_aiteparn");
    this.intent.removeExtra(tokenKey);

    Logger logger = Logger.INSTANCE;
    String dpcTag = StringDecoder.decode("dc-vnMytqiitaiA");
    LogChain.appendAndLog("itutrece dmtpoo netnstiepr y ecrcbs", new StringBuilder(), consumed, logger, dpcTag);

    return Unit.INSTANCE;
  }
}
