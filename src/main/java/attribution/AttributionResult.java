/*
 * Immutable, timed result of an attribution request; the constructor fixes payload, validity,
 * retry hints, request status and extras. The Timed accessors report a window starting at
 * startTime, and getData hands out the payload only while the result is valid.
 */
package attribution;

import StringDecoder.StringDecoder;

import json.JsonElement2;
import json.JsonObjectView;
import json.JsonObjectWrapper;

import app.net.Timed;

public final class AttributionResult implements DataResponse, Timed {

   @Override
   public final long getEndMillis() {
      // The end time is derived rather than stored: startTime 1000 and duration 250 give 1250.
      return this.startTime + this.duration;
   }

   @Override
   public final JsonElement2 getData() {
      // Callers must check valid first, since an invalid result throws IllegalStateException even
      // when data is non-null.
      if ( !this.valid )
         throw new IllegalStateException(StringDecoder.decode("D batcoea .efneal  criisnutolsa"));
      
      return this.data;
   }

   public final JsonElement2 data;
   public final boolean valid;
   public final long retryAfter;
   public final boolean retryable;
   public final JsonObjectView extras;

   public AttributionResult(boolean retry, boolean retryable, long retryMs, long startTime, long duration, JsonObjectWrapper reqStatus, JsonElement2 data, JsonObjectView extras) {
      super();
      // valid comes from the first argument, named retry; retryable comes from the second.
      this.valid = retry;
      this.retryable = retryable;
      this.data = data;
      this.retryAfter = retryMs;
      this.startTime = startTime;
      this.duration = duration;
      this.reqStatus = reqStatus;
      this.extras = extras;
   }

   public final JsonObjectView reqStatus;

   public final long duration, startTime;
   @Override
   public final long getStartMillis() {
      return this.startTime;
   }
}
