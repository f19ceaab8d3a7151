package com.prirerex.lite.vibe.app.pusher.cmm_interface;

public final class LiveStateKt {

   /**
    * Private, so only this class can read it.
    */
   private static final int BASE_NONE = 0;
}
