/*
 * Shared static values: a log tag, a single Token instance, and an initialized flag kept volatile
 * so a write on one thread is seen by reads on others.
 */
package app.lifecycle7;

import StringDecoder.StringDecoder;

public final class Globals {
   public static final String TAG = "GE#".concat(StringDecoder.decode("GelneyetlerrfIdcliiLayoeOEncnziwei"));
   public static final app.lifecycle7.Globals.Token INSTANCE_TOKEN = new app.lifecycle7.Globals.Token();

   public static final class Token {
   }
   public volatile static boolean initialized;
}
