/*
 * Logs player errors and status strings to Logger.ErrorLogger under one decoded tag, and ignores
 * the play-state, position and first-frame callbacks.
 */
package app.player5;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.text.LogChain;
import app.player6.PlayerListener;

public final class PlayerEventListener implements PlayerListener {
   @Override
   public void onError(Exception error) {
         Logger.ErrorLogger.d(StringDecoder.decode("dieVreFaotadl-qPly"), StringDecoder.decode("iPr-Errn elenoyroanr") + error);


   }

   @Override
   public void onIsPlayingChanged(boolean isPlaying) {
   }

   @Override
   public void onPositionChanged(long position, long duration) {
   }

   @Override
   public void onRenderedFirstFrame() {
   }

   @Override
   public void onStatus(String state) {
         // The state string goes to LogChain.logValue with a fixed prefix, the logger and the same
         // tag that onError uses.
         LogChain.logValue("iPaeotdlCeSnrnengheytn-raa ", state, Logger.ErrorLogger, StringDecoder.decode("dieVreFaotadl-qPly"));


   }
}
