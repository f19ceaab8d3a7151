package com.prirerex.lite.vibe.app.pusher.cmm_interface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps this annotation readable by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LiveErrorCode {

   /**
    * Success is 5000, not zero; codes run contiguously to 5007.
    */
   int ERROR_NONE = 5000;

   int ERROR_INVALID_TOKEN = 5001;

   int ERROR_ON_CONNECTION_LOST = 5002;

   int ERROR_INIT_ENGINE = 5003;

   int ERR_RECORDING_ERROR = 5004;

   int ERR_START_CAMERA = 5005;

   int ERR_JOIN_CHANNEL_REJECTED = 5006;

   int ERR_LEAVE_CHANNEL_REJECTED = 5007;

   int ERROR_OTHERS = 10000;

   /**
    * Same value as ResultCode.STATUS_NOT_INIT.
    */
   int ERR_NOT_INIT_ENGINE = -7;

   Companion COMPANION = Companion.$$INSTANCE;



   /**
    * Mirrors the interface constants; change both together.
    */
   final class Companion {

      public static final int ERROR_NONE = 5000;

      public static final int ERROR_INVALID_TOKEN = 5001;

      public static final int ERROR_ON_CONNECTION_LOST = 5002;

      public static final int ERROR_INIT_ENGINE = 5003;

      public static final int ERR_RECORDING_ERROR = 5004;

      public static final int ERR_START_CAMERA = 5005;

      public static final int ERR_JOIN_CHANNEL_REJECTED = 5006;

      public static final int ERR_LEAVE_CHANNEL_REJECTED = 5007;

      public static final int ERROR_OTHERS = 10000;

      public static final int ERR_NOT_INIT_ENGINE = -7;

      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
