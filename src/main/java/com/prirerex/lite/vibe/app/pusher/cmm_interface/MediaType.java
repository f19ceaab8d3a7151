package com.prirerex.lite.vibe.app.pusher.cmm_interface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops this annotation after compiling, so reflection cannot see it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {

   /**
    * Audio is 0 and video 1.
    */
   int MEDIA_TYPE_AUDIO = 0;

   int MEDIA_TYPE_VIDEO = 1;

   Companion COMPANION = Companion.$$INSTANCE;



   final class Companion {

      public static final int MEDIA_TYPE_AUDIO = 0;

      public static final int MEDIA_TYPE_VIDEO = 1;

      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
