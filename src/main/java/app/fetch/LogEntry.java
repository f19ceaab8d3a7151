package app.fetch;

import app.log.LogRecord;

import kotlin.Pair;

import JGY.ans;

import KoV.aoG;

import java.util.Map;

public final class LogEntry extends LogRecord {
   public final String message;
   public final long timestamp;
   public final Throwable error;
   public final String tag;
   /**
    * Every instance reports this same name as its tag.
    */
   public final String eventName = aoG.WF("fn_foogdtein_cloa_m_hcmeifrte");

   public LogEntry(final String tag, long timestamp, final Throwable error, final String message) {
      super();
      this.tag = tag;
      this.timestamp = timestamp;
      this.error = error;
      this.message = message;
   }

   @Override
   public final Map<String, String> getExtras() {
      Pair[] pairs = new Pair[4];
      pairs[0] = new Pair<>(aoG.WF("rsletu"), this.tag);
      pairs[1] = new Pair<>(aoG.WF("tm"), String.valueOf(this.timestamp));
      Throwable error = this.error;
      String stackTrace;
      if (error != null) {
         stackTrace = LBr.L.Kn(error);
      } else {
         stackTrace = null;
      }
      pairs[2] = new Pair<>(aoG.WF("raoens"), stackTrace == null ? aoG.WF("") : stackTrace);
      pairs[3] = new Pair<>(aoG.WF("sucoer"), this.message);
      return ans.XT(pairs);
   }

   @Override
   public final String getTag() {
      return this.eventName;
   }
}
