/*
 * Sends one attribution request through the inherited execute call and turns its outcome into an
 * AttributionResult. fetch runs the request, takes body, extras and retry count from the returned
 * envelope, and records failure details and elapsed seconds in a status object. buildResult then
 * picks a Backoff from the tracked event's type and the body, and maps it to a success, a delayed
 * retry or a final failure. request and fetch both hold the instance lock, so one client runs one
 * request at a time.
 */
package attribution;

import app.jobs3.AttributionEvent;
import app.jobs3.EventDetails;
import app.jobs3.TrackerEvent;

import StringDecoder.StringDecoder;

import app.device.util.AppUtils;
import app.device.util.RequestHolder;

import app.net.NetworkRequest2;

import json.JsonElement2;
import json.JsonObjectView;
import json.JsonObjectWrapper;
import json.JsonType;
import json.JsonValue;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public final class AttributionClient extends NetworkRequest2 {
   public AttributionClient(Context context, Uri uri, JsonValue json) {
      super(context, uri, json);
   }

   public final synchronized AttributionResult request(int retries, Request2 tracker) {
      return fetch(retries, tracker);
   }

   /**
    * Only IOException is caught; any other exception propagates, but only after the finally block
    * has written the duration.
    */
   public final synchronized AttributionResult fetch(int retries, Request2 tracker) {

      long t0 = System.currentTimeMillis();
      JsonObjectWrapper reqStatus = JsonObjectWrapper.newEmpty();
      boolean ok = true;
      // These defaults stay in place when execute fails, so buildResult always receives non-null
      // data and extras.
      JsonElement2 data = new JsonValue(StringDecoder.decode(""));
      JsonObjectView extras = JsonObjectWrapper.newEmpty();
      long delay = 0;
      
      try {
         RequestHolder envelope = this.execute(reqStatus);
         // Each envelope field may be null and then falls back to an empty value; retryCount is
         // cast to Integer, so another type throws ClassCastException.
         data = envelope.sender != null ?  (JsonElement2)envelope.sender : new JsonValue(StringDecoder.decode(""));
         extras = envelope.payload != null ? (JsonObjectView)envelope.payload : JsonObjectWrapper.newEmpty();
         delay = envelope.retryCount != null ? ((Integer)envelope.retryCount).intValue() : 0;
         
      } catch (IOException e) {
         // On failure, the exception message and the stack trace are stored under decoded keys in
         // the status object.
         ok = false;
         String error = AppUtils.toJsonString( e.getMessage() );
         reqStatus.putString(StringDecoder.decode("eorrr"), error != null ? error : StringDecoder.decode(""));
         String stackTrace = AppUtils.toJsonString( Log.getStackTraceString(e) );
         reqStatus.putString(StringDecoder.decode("scaeatktrc"), stackTrace != null ? stackTrace : StringDecoder.decode(""));
      } finally {
         // Elapsed time is stored in seconds, for example 1500 ms becomes 1.5, and is written on
         // both success and failure.
         reqStatus.putDouble((System.currentTimeMillis()-t0)/1000d, StringDecoder.decode("duaoirnt"));
      }
      long duration = System.currentTimeMillis()-t0;
      return buildResult(retries, tracker, t0, duration, reqStatus, ok, data, extras, (int)delay);
   }
   public final AttributionResult buildResult(int retries, Request2 tracker, long t0, long duration, JsonObjectWrapper reqStatus, boolean hasResponse, JsonElement2 data, JsonObjectView extras, int delay) {
      Backoff backoff;

      // Throws ClassCastException unless tracker is a TrackerEvent.
      EventDetails details = ((TrackerEvent)tracker).event;

      // Click: any response counts as success; without one, retries below 3 use the default
      // schedule, and from 3 on the request fails for good.
      if (details.type == AttributionEvent.Click) {
         if (!hasResponse) {
            backoff = retries < 3 ? new Backoff(-1, false, true) : new Backoff(0, false, false);
         } else {
            backoff = new Backoff(0, true, false);
         }
      } else if (details.type == AttributionEvent.Smartlink) {
         if (hasResponse && data.getType()==JsonType.JsonObject) {
            backoff = new Backoff(0, true, false);
         } else {
            backoff = new Backoff(0, false, false);
         }
      } else if (data.getType()!=JsonType.JsonObject || data.getObject().length()==0) {
         backoff = new Backoff(-1, false, true);
      } else {
         JsonObjectView jo = data.getObject();
         
         // A missing success flag reads as false, so it is retried like an explicit false.
         if (!Helpers.hasSuccessFlag("success", jo,  false)) {
            backoff = new Backoff(-1, false, true);
         } else if (details.type == AttributionEvent.GetAttribution) {
            long sleepMs = 0;
            
            // For GetAttribution, a positive seconds value under a decoded key in the nested
            // object becomes the retry delay; a zero, negative or absent value means success.
            JsonObjectView settings = jo.getObject(StringDecoder.decode("daat"), false);
            if (settings!=null && settings.has(StringDecoder.decode("rrtye"))) {
               sleepMs = AppUtils.secondsToMillis(settings.getDouble(0.0, StringDecoder.decode("rrtye")));
               
               if (sleepMs > 0) {
                  backoff = new Backoff(Math.max(0, sleepMs), false, true);
               } else {
                  backoff = new Backoff(0, true, false);
               }
            } else {
               backoff = new Backoff(0, true, false);
            }
         } else {
            backoff = new Backoff(0, true, false);
         }
      }

      // stop marks success; the body and extras are passed on unchanged.
      if (backoff.stop) {
         return new AttributionResult(true, false, 0, t0, duration, reqStatus, data, extras); // ok
      }

      final long retryAfterMs;

      // A negative delay selects the default schedule instead of a fixed delay.
      if (backoff.delayMillis < 0) {
         // configured per-attempt delays if present, otherwise a fixed schedule
         synchronized (this) {
            long[] delays = this.retryDelays;
            if (delays != null && delays.length != 0) {
               // The index is retries minus 1, clamped to the array: with three delays, retries 5
               // reads the last one and retries 0 reads the first.
               retryAfterMs = this.retryDelays[Math.min(delays.length - 1, Math.max(0, retries - 1))];
            } else {
               int attempt = Math.max(1, retries);
               // Fallback by attempt: 1 gives 7 s, 2 gives 30 s, 3 gives 5 min, and 4 or more
               // gives 30 min.
               retryAfterMs = attempt != 1 ? attempt != 2 ? attempt != 3 ? 1800000L : 300000L : 30000L : 7000L;
            }
         }
         
         // Failed results drop the body and extras, so only successes carry response data.
         data = new JsonValue(StringDecoder.decode(""));
         extras = JsonObjectWrapper.newEmpty();
         return new AttributionResult(false, backoff.retryable, retryAfterMs, t0, duration, reqStatus, data, extras);
      } else {
         data = new JsonValue(StringDecoder.decode(""));
         extras = JsonObjectWrapper.newEmpty();
         // The delay here is 0 for final failures, or the server-given milliseconds for
         // GetAttribution.
         return new AttributionResult(false, backoff.retryable, backoff.delayMillis, t0, duration, reqStatus, data, extras);
      }
   }


}
