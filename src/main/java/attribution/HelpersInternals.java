package attribution;

import StringDecoder.StringDecoder;

import cache.CacheIndex;

import app.wire.render.BiasAlignment;

import evaluation.EvaluationCallInfo;

import chars.CharSource;

/**
 * Members moved unchanged out of {@link Helpers}: copies of shrunk library
 * internals (a session lookup through cache.CacheIndex on a BiasAlignment, and a char read through
 * chars.CharSource) that nothing in the tree calls and that cannot compile against any public API.
 * This file stays out of the build.
 */
public final class HelpersInternals
{
   /**
    * The returned session comes only from CacheIndex.lookup on options and debug.
    */
   public static EvaluationCallInfo buildSession(String event, BiasAlignment options, boolean debug, String appId) {
   StringDecoder.decode(event);
      EvaluationCallInfo session = CacheIndex.lookup(options, debug);
      StringDecoder.decode(appId);
      return session;
   }

   /**
    * The index is idx + mask + key, and int overflow wraps.
    */
   public static char charAt(int idx, int mask, int key, CharSource cs) {
      return cs.charAt(idx + mask + key);
   }
}
