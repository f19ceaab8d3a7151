package com.prirerex.lite.vibe.app.pusher.cmm_interface;

public final class PushLog {

   public static final PushLog INSTANCE = new PushLog();

   private static boolean isDebug;

   private static IPushLog log;

   /**
    * Debug lines are dropped unless setDebug(true) was called; error and info lines are not gated.
    */
   public final void d(String tag, String msg) {
      if (isDebug) {
         // Read into a local once, so a setLog(null) between check and call cannot null it.
         IPushLog ILog = log;
         if (ILog != null) {
            ILog.d(tag, msg);
         }
      }
   }

   public final void e(String tag, String msg) {
      IPushLog ILog = log;
      if (ILog != null) {
         ILog.e(tag, msg);
      }
   }

   public final void e(String tag, String msg,Throwable throwable) {
      IPushLog ILog = log;
      if (ILog != null) {
         // Joined with a comma, e.g. "fail" and an IOException give "fail,java.io.IOException".
         ILog.e(tag, msg + "," + throwable);
      }
   }

   private PushLog() {
   }

   public final IPushLog getLog() {
      return log;
   }

   public final boolean isDebug() {
      return isDebug;
   }

   public final void setDebug(boolean isDebug) {
      PushLog.isDebug = isDebug;
   }

   public final void setLog(IPushLog log) {
      PushLog.log = log;
   }

   public final void i(String tag, String msg) {
      IPushLog ILog = log;
      if (ILog != null) {
         ILog.i(tag, msg);
      }
   }
}
