package com.prirerex.lite.vibe.app.pusher.cmm_interface;

public final class ResultCode {

   /**
    * Zero means success; failures are negative.
    */
   public static final int STATUS_OK = 0;

   public static final int STATUS_FAILED = -1;

   /**
    * Same value as LiveErrorCode.ERR_NOT_INIT_ENGINE.
    */
   public static final int STATUS_NOT_INIT = -7;

   public static final int STATUS_HAS_JOINED = -17;

   public static final ResultCode INSTANCE = new ResultCode();

   private ResultCode() {
   }
}
