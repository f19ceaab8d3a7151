/*
 * Receives the VideoView's numbered play states through h1 and turns each into a debug log line
 * plus an optional action. The seven Function0 fields are set by the caller, and a null field
 * means that state is only logged. cv does nothing.
 */
package app.player5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class PlayerStateCallbacks implements BaseVideoView.L {
   /**
    * Tag for every log line below, decoded once per instance.
    */
   public final String logTag = StringDecoder.decode("OtgeSenetoiestrnCdiaanehVL");
   public Function0<Unit> errorAction;
   public Function0<Unit> completedAction;
   public Function0<Unit> playingAction;
   public Function0<Unit> prepareAction;
   public Function0<Unit> frameAction;
   public Function0<Unit> startAction;
   public Function0<Unit> fullscreenAction;

   @Override
   public void cv() {
   }

   /**
    * Each case logs to Logger.ErrorLogger under logTag with its own message, then invokes its
    * action if one is set. -1 runs errorAction, 0 startAction, 3 playingAction, 4 prepareAction, 5
    * completedAction, 6 frameAction and 7 fullscreenAction. Actions run synchronously on the
    * calling thread, after the log line.
    */
   @Override
   public void h1(int state) {
      Logger logger;
      String tag;
      switch(state) {
      case -1:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SRE_RRTAOET"));
         Function0<Unit> onError = this.errorAction;
         if (onError != null) {
            onError.invoke();
         }
         break;
      case 0:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SLI_D TAEET"));
         Function0<Unit> onStart = this.startAction;
         if (onStart != null) {
            onStart.invoke();
         }
         break;
      case 1:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SEARPTGNT_APEIR"));
         // States 1 and 2 stop after logging; they have no action field.
         break;
      case 2:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SETEPP_RRATAED"));
         break;
      case 3:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SAETNIGTLPAY_"));
         Function0<Unit> onPlaying = this.playingAction;
         if (onPlaying != null) {
            onPlaying.invoke();
         }
         break;
      case 4:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SU_TAEADEPTS"));
         Function0<Unit> onPrepare = this.prepareAction;
         if (onPrepare != null) {
            onPrepare.invoke();
         }
         break;
      case 5:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SAOTBL_CT_EPYDEKCMELPTAA"));
         Function0<Unit> onCompleted = this.completedAction;
         if (onCompleted != null) {
            onCompleted.invoke();
         }
         break;
      case 6:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SFARBTGNT_EFEIU"));
         Function0<Unit> onFrame = this.frameAction;
         if (onFrame != null) {
            onFrame.invoke();
         }
         break;
      case 7:
         logger = Logger.ErrorLogger;
         tag = this.logTag;
         logger.d(tag, StringDecoder.decode("SFTEFB_URATEED"));
         Function0<Unit> onFullscreen = this.fullscreenAction;
         if (onFullscreen != null) {
            onFullscreen.invoke();
         }
         break;
      // Numbers outside -1 to 7 are neither logged nor acted on.
      default:
         break;
      }

   }
}
