/*
 * Coroutine body that checks whether the current user is an admin. On the first such run it sets
 * the audit queue's running flag, logs a debug line and starts two audit paths in the toggle-state
 * scope. AuditLogSender observes EventHub.relay, and an AuditFlowCollector is launched on the
 * holder's dispatcher. Runs for non-admins, runs with no current user and runs after the flag is
 * set do nothing and return Unit.
 */
package app.dispatch6;

import kotlinx.coroutines.CoroutineScope;
import app.core.CoroutineLauncher;
import StringDecoder.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import CoroutineContexts.DispatcherHolder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.core4.Logger;

import app.user3.UserManager;

import app.evnotor.AuditFlowCollector;
import app.evnotor.AuditLogSender;
import app.evnotor.AuditQueue;

import app.eventhub.EventHub;

import app.scopes.ToggleStateScope;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class AdminPromoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public AdminPromoCoroutine(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new AdminPromoCoroutine(2, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    // invoke builds a fresh instance bound to the given continuation and runs its body at once
    // with Unit as the resume value; the scope argument is cast but not otherwise used.
    return ((AdminPromoCoroutine) (kotlin.coroutines.Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

    ResultKt.throwOnFailure(obj);

    UserProperties properties = UserManager.getCurrentUser();
    // A null user counts as non-admin, so no audit work starts before a user is available.
    boolean isAdmin = properties != null && properties.isAdmin();
    // Start the audit pipeline only once, and only for admins
    if (isAdmin && !AuditQueue.running) {
      // The flag is set before the observer and collector are attached, so a later run sees it and
      // skips this whole block.
      AuditQueue.running = true;
      Logger.INSTANCE.d(
        StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"),
        StringDecoder.decode("ieufidNhrtemiSitd tAcyAnoapuCin")
      );
      EventHub.relay.observe(
        ToggleStateScope.scope,
        AuditLogSender.INSTANCE);

      CoroutineLauncher.launch(
        ToggleStateScope.scope,
        DispatcherHolder.dispatcher,
        null,
        new AuditFlowCollector(2, null),
        2);
    }
    return Unit.INSTANCE;
  }
}
