/*
 * View controller that drives the private room's audio through the RtcController held by the
 * activity's PrivateRoomViewModel; its @Subscribe handlers run on the main thread. onViewBound
 * must run first: it stores the view model and controller, registers rtcListener and turns audio
 * on, and the handlers and onResumed read those fields. A room event with code 4182 marks the
 * panel paused and cancels the controller's pending init job. The next onResumed then sends a
 * resume action and relaunches initialisation. The mute button toggles audio, and ViewOptions
 * operations are run on the controller inside the owner's lifecycle scope.
 */
package app.callroom;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import core.AppScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import StringDecoder.StringDecoder;

import kotlinx.coroutines.Job;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.event2.BindEventBus;
import app.ui14.ViewController;
import app.text.LogChain;
import app.live.util.CallDispatch;
import org.greenrobot.eventbus.Subscribe;
import liveevents.LiveRoomEvent;
import app.live.model2.ParamBinding;
import app.core4.Logger;
import app.proto2.PrivateRoomAction;
import app.proto2.PrivateRoomAgoraReportAction;
import app.live.rtc.DelayedInitJob;
import app.live.rtc.RtcController;
import app.live.rtc.ViewOptions;
import app.lifecycle.LifecycleScopes;
import app.banner3.PrivateRoomViewModel;

import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public final class PrivateRoomVoicePanel extends ViewController {
   /**
    * Set by the 4182 room event and cleared by onResumed, so the resume work runs only after such
    * an event.
    */
   public boolean paused;
   public RtcController rtcController;
   public int countdownViewId;
   public PrivateRoomViewModel viewModel;
   public final LiveCallbackHandler rtcListener = new LiveCallbackHandler(this);

   public PrivateRoomVoicePanel(View view, LifecycleOwner lifecycleOwner) {
      super(view, lifecycleOwner, false);
   }

   @Override
   public final void onViewBound(View view) {
      FragmentActivity activity;
      // The controller comes from getStateLock of the activity-scoped view model, so this panel
      // shares it with every other user of that view model.
      RtcController controller = (this.viewModel = new ViewModelProvider((activity = this.activity) == null ? null : activity).get(PrivateRoomViewModel.class)).getStateLock();
      this.rtcController = controller;
      (controller == null ? null : controller).addCallback(this.rtcListener);
      RtcController current = this.rtcController;
      (current != null ? current : null).setAudioEnabled(true);
      String dispatchTag = CallDispatch.TAG;
      CallDispatch.dispatchCall(StringDecoder.decode("taeimkc_"), null, null, null, null, null, null, 126);
   }

   @Override
   public final void onDetached() {
   }

   @Override
   public final void onResumed() {
      Logger logger = Logger.INSTANCE;
      String tag = StringDecoder.decode("xamr-tohSnPaleotlesCivirgrenrt");
      LogChain.log(new StringBuilder().append(StringDecoder.decode("resume:")), this.paused, tag);
      if (this.paused) {
         String dispatchTag = CallDispatch.TAG;
         CallDispatch.dispatchCall(StringDecoder.decode("cbnlli_kcgaa"), null, null, null, null, null, null, 126);
         this.paused = false;
         PrivateRoomViewModel model = this.viewModel;
         (model == null ? null : model).handleCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_RESUME);
         RtcController controller = this.rtcController;
         if (controller == null) {
            controller = null;
         }

         controller.getClass();
         // Initialisation is relaunched as a DelayedInitJob in the application-wide AppScope
         // rather than in the owner's lifecycle scope.
         app.core.CoroutineLauncher.launch(AppScope.getScope(), null, null, new DelayedInitJob(controller, null), 3);
      }
   }

   /**
    * Runs the given operation on rtcController from a coroutine in the owner's lifecycle scope.
    * The controller is read when the coroutine runs, not when this method is called.
    */
   public final void dispatchCommand(ViewOptions operation) {
      // Hands the operation to the RTC controller inside the owner's lifecycle scope
      final class OperationJob extends SuspendLambda implements Function2<Object, Object, Object> {
         public int label;

         public OperationJob(Continuation<? super OperationJob> continuation) {
            super(2, (Continuation) continuation);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new OperationJob((Continuation) completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((OperationJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int state = this.label;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
               }
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               RtcController controller = PrivateRoomVoicePanel.this.rtcController;
               RtcController target = controller == null ? null : controller;
               // label is set before runOperation so that a suspended call resumes in the label 1
               // branch, which only checks the result and finishes.
               this.label = 1;
               if (target.runOperation(operation, this) == suspended) {
                  return suspended;
               }
            }
            return Unit.INSTANCE;
         }
      }
      app.core.CoroutineLauncher.launch(LifecycleScopes.of(this.owner), null, null, new OperationJob(null), 3);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void liveRoomEvent(LiveRoomEvent event) {
      if (event.getCode() == 4182) {
         String dispatchTag = CallDispatch.TAG;
         CallDispatch.dispatchCall(StringDecoder.decode("tnig_laolc"), null, null, null, null, null, null, 126);
         this.paused = true;
         RtcController controller = this.rtcController;
         if (controller == null) {
            controller = null;
         }

         controller.getClass();
         Logger logger = Logger.INSTANCE;
         Logger.log(StringDecoder.decode("xtctUl-siRh"), StringDecoder.decode("pdaHnesulea"));
         // The controller's initJob, if one is pending, is cancelled and the field is cleared, so
         // no initialisation continues while the panel is paused.
         Job initJob = controller.initJob;
         if (initJob != null) {
            initJob.cancel(null);
         }

         controller.initJob = null;
         PrivateRoomViewModel model = this.viewModel;
         if (model == null) {
            model = null;
         }

         // The pause action reaches the view model only when the room's id is not the current
         // peer.
         if (!model.isCurrentPeer(model.getRoomId())) {
            PrivateRoomViewModel target = this.viewModel;
            (target == null ? null : target).handleCallAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_PAUSE);
         }
      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void liveUtilBtnEvent(ParamBinding event) {
      if (event.getCode() == 81940) {
         RtcController controller = this.rtcController;
         PrivateRoomViewModel fallback = null;
         // The new state is the opposite of the controller's current audio state. For example,
         // audio on gives soundOn false, which disables audio, reports SOUND_OFF and dispatches
         // the second key.
         boolean soundOn = !(controller == null ? null : controller).getAudioEnabled();
         if (soundOn) {
            String dispatchTag = CallDispatch.TAG;
            CallDispatch.dispatchCall(StringDecoder.decode("taeimkc_"), null, null, null, null, null, null, 126);
         } else {
            String dispatchTag = CallDispatch.TAG;
            CallDispatch.dispatchCall(StringDecoder.decode("lcevm_aie"), null, null, null, null, null, null, 126);
         }

         RtcController current = this.rtcController;
         (current == null ? null : current).setAudioEnabled(soundOn);
         PrivateRoomViewModel model = this.viewModel;
         (model != null ? model : fallback)
               .sendCommand(soundOn ? PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_ON
               : PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_SOUND_OFF);
         // The new state also goes out as a ViewOptions operation through dispatchCommand, so the
         // controller's operation path sees the change too.
         this.dispatchCommand(new ViewOptions(StringDecoder.decode("mlbecneia_"), 0, null, soundOn, 0, 54));
      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void operationEvent(ViewOptions operation) {
      // ViewOptions posted on the EventBus take the same lifecycle-scoped path as the operation
      // built by the mute toggle.
      this.dispatchCommand(operation);
   }
}
