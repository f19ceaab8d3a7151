package com.prirerex.lite.vibe.app.pusher.cmm_interface;

public final class ALogKt {

   /**
    * Shared log tag; changing it retags every log line using it.
    */
   public static final String DEFAULT_TAG = "dq-pusher";
}
