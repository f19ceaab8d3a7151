/*
 * Runs a delayed check after a chat event. It waits six seconds, then looks for a tracked
 * CallActivity. If none exists, it logs, reports an analytics event with the chat id, message and
 * scene name, reports a chat event through the bridge, and suspends on sendChatEvent with the
 * audio-enabled flag. The fields carry the chat id, message and scene across each suspension, and
 * state records where to resume. A Throwable raised inside the guarded steps is wrapped in a
 * Result failure and logged rather than rethrown.
 */
package app.util7;

import app.analytics4.EventBuilder;
import app.audio.AudioManager;
import app.call3.NimChatBridge;
import app.call.ui.CallActivity;
import app.core4.ActivityTracker;
import app.core4.Logger;
import app.dispatch3.ErrorLog;
import app.settings4.CallScene;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import log.api.Analytics;

public final class NotifyChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * First holds the scope handed to create. During the delay it holds the chat id, and it is
   * cleared before the second suspension.
   */
  private Object spilled;
  /**
   * savedMessage and savedScene keep the message and scene across the delay, because locals do not
   * survive a suspension.
   */
  public String savedMessage;
  public CallScene savedScene;
  /**
   * 0 means not started, 1 means resumed after the six-second delay, and 2 means resumed after
   * sendChatEvent. Any other value throws IllegalStateException.
   */
  public int        state;
  public final String chatId;
  public final String message;
  public final     CallScene                callScene;

  public NotifyChatTask(String str, String str2, CallScene callScene, Continuation<? super NotifyChatTask> continuation) {
    super(2, (Continuation) continuation);
    this.chatId = str;
    this.message = str2;
    this.callScene = callScene;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Each create builds a fresh instance from the same constructor arguments, so every launch
    // gets its own state and saved fields.
    NotifyChatTask notifyChatTask = new NotifyChatTask(this.chatId, this.message, this.callScene, (Continuation) continuation);
    notifyChatTask.spilled = obj;
    return (Continuation<Unit>) (Continuation) notifyChatTask;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Creates the running instance for the given scope and continuation, then starts it at state 0
    // with Unit as the resume value.
    return ((NotifyChatTask) (Object) create((CoroutineScope) obj, (Continuation)
        obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.state;
    Object outcome;
    done: {
      Throwable th;
      failed: {
        resumed: {
          CallScene scene;
          String str;
          String h;
          // Dispatches on the resume point. State 0 starts the work, state 1 continues after the
          // delay, and state 2 finishes after sendChatEvent.
          if (state != 0) {
            if (state != 1) {
              if (state != 2) {
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
              }
              try {
                // State 2: a failure from sendChatEvent is rethrown into the failed path.
                // Otherwise control jumps straight to the final log.
                ResultKt.throwOnFailure(obj);
                break resumed;
              } catch (Throwable th1) {
                th = th1;
                break failed;
              }
            }
            // State 1: restores the values saved before the delay.
            scene = this.savedScene;
            str = this.savedMessage;
            h = (String) this.spilled;
            try {
              ResultKt.throwOnFailure(obj);
            } catch (Throwable th1) {
              th = th1;
              break failed;
            }
          } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.spilled;
            h = this.chatId;
            str = this.message;
            scene = this.callScene;
            try {
              // The values are stored before state is set to 1, so a resume after the delay can
              // restore them.
              this.spilled = h;
              this.savedMessage = str;
              this.savedScene = scene;
              this.state = 1;
              // Waits 6000 ms. If delay suspends, this call returns the marker and the coroutine
              // re-enters later with state 1. A cancellation thrown by delay is caught below and
              // logged like any other Throwable.
              if (DelayKt.delay(6000L, this) == coroutine_suspended) {
                return coroutine_suspended;
              }
            } catch (Throwable th1) {
              th = th1;
              break failed;
            }
          }
          try {
            // The chat work runs only when no CallActivity is currently found. Otherwise control
            // skips to the final log.
            if (ActivityTracker.findActivityOfClass(CallActivity.class) == null) {
              Logger.info(StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.StringDecoder.decode("dklal_iincnqi-u fc_la_lahll"));
              // The audio-enabled flag is read now, before suspending, and passed to
              // sendChatEvent.
              boolean enabled = AudioManager.Companion.getInstance().enabled.get();
              EventBuilder event = new EventBuilder(StringDecoder.StringDecoder.decode("klanf_ln_i_hilualci"));
              event.put(StringDecoder.StringDecoder.decode("chat_id"), h);
              event.put(StringDecoder.StringDecoder.decode("c_atgdlli_a"), str);
              // Uses scene.getName(), so the scene passed to the constructor must not be null.
              event.put(StringDecoder.StringDecoder.decode("ex0t"), scene.getName());
              Analytics.Companion.report(event, false, 3);
              NimChatBridge nimChatBridge = NimChatBridge.INSTANCE;
              NimChatBridge.reportChatEventNoCallback(nimChatBridge, StringDecoder.StringDecoder.decode("33-"), h, str, false);
              String eventName = StringDecoder.StringDecoder.decode("klanf_ln_i_hilualci");
              // Clears the saved fields before the second suspension, since nothing after it reads
              // them.
              this.spilled = null;
              this.savedMessage = null;
              this.savedScene = null;
              this.state = 2;
              // If sendChatEvent completes without suspending, control falls through to the final
              // log in this same call.
              if (nimChatBridge.sendChatEvent(eventName, str, this, enabled) == coroutine_suspended) {
                return coroutine_suspended;
              }
            }
          } catch (Throwable th1) {
            th = th1;
            break failed;
          }
        }
        try {
          Logger.info(StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.StringDecoder.decode("dcnco ci-klkcAcutevhiaqlhllLa yCat"));
          outcome = Unit.INSTANCE;
          break done;
        } catch (Throwable th1) {
          th = th1;
        }
      }
      // Every Throwable caught in the steps above ends up here as a Result failure.
      outcome = new Result.Failure(th);
    }
    // An error is logged with the tag and not rethrown, so the task finishes with Unit whether the
    // event was sent or not.
    Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
    if (error != null) {
      String tag = StringDecoder.StringDecoder.decode("SlyHeeeaClptslmr");
      ErrorLog.logError("sarc ltr  mlrsyeeo", new StringBuilder(), error, Logger.ErrorLogger, tag);
    }
    return Unit.INSTANCE;
  }
}
