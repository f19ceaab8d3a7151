/*
 * Reads an advertising identifier through reflection, so this code compiles and loads without the
 * client library. Each method resolves a class from a decoded name, calls a static factory with
 * the Context, and reads two values off the object it returns. A null at any step, or any
 * Throwable, becomes one checked Exception with a decoded message, so callers only have to handle
 * that single failure type.
 */
package app.tracker.adid;

import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.device.util.AppUtils;
import app.logging.TrackerLog;
import logging.Logger;
import logging.TaggedLogger;

import android.content.Context;
import android.util.Pair;

import java.util.concurrent.TimeUnit;

public final class AdIdReader {
  public static final TaggedLogger tracker;

  static {
    Logger logger = TrackerLog.getTracker();
    tracker = MediaHelper.createPair(
        logger,
        logger,
        StringDecoder.decode("Tracker"),
        StringDecoder.decode("GitloeloUg")
    );
  }

  /**
   * Returns the identifier paired with an integer scope. The lookup goes through a connection
   * future that is awaited for at most 500 milliseconds, so this call can block the calling thread
   * for that long.
   */
  public static Pair<String, Integer> fetchIdWithScope(Context context) throws Exception {
    try {
      Object adIdClient = Class
          .forName(StringDecoder.decode("clipporaSg.t.oeggpasep.Adme.s.odntmo"))
          .getMethod(StringDecoder.decode("gteCeitnl"), Context.class)
          .invoke(null, context);
      if (adIdClient == null)
        throw new Exception();

      Object connFuture = adIdClient.getClass()
          .getMethod(StringDecoder.decode("gttISAofepdIpne"))
          .invoke(adIdClient);

      // The future type is loaded by name so that getMethod can match the await method's exact
      // parameter list: future, long and TimeUnit.
      Class<?> futureClass = Class.forName(StringDecoder.decode("cliake.sgrs.o.gsmgomokd.saont.aTd"));

      Object info = Class
          .forName(StringDecoder.decode("cliakgdkmn.sat.oT.se.ros.oodmsaggs"))
          .getMethod(StringDecoder.decode("aiatw"), futureClass, long.class, TimeUnit.class)
          .invoke(null, connFuture, (long) 500, TimeUnit.MILLISECONDS);
      if (info == null)
        throw new Exception();

      // The identifier goes through AppUtils.toJsonString and the scope through toIntOrNull. A
      // null from either conversion counts as failure.
      String idValue = AppUtils.toJsonString(info.getClass()
          .getMethod(StringDecoder.decode("gItde"))
          .invoke(info)
      );
      if (idValue == null)
        throw new Exception();

      Integer scope = AppUtils.toIntOrNull(info.getClass()
          .getMethod(StringDecoder.decode("geSpotec"))
          .invoke(info)
      );
      if (scope == null)
        throw new Exception();
      return Pair.create(idValue, scope);
    } catch (Throwable e) {
      // Catching Throwable means errors such as a missing class also end up as this one Exception.
      throw new Exception(StringDecoder.decode("CeGpDun oyesqinilt owler  ae ,iioS er o nceiidooIgtamrngNdgsu.ete nr rhcer i bA lie vye lSPtns opinaGevto rgvrr"));
    }
  }

  /**
   * Uses the same reflective steps with no wait: the factory's result exposes the identifier and a
   * Boolean flag directly, and a null in either one fails the call.
   */
  public static Pair<String, Boolean> fetchIdWithAdFlag(Context context) throws Exception {
    try {
      Object adIdClient = Class
          .forName(StringDecoder.decode("clidivgte.irseggeddgodel..eIoaAnrfCdiosinratmitso.dnni.m."))
          .getMethod(StringDecoder.decode("gtIvIddroniAteifnseg"), Context.class)
          .invoke(null, context);
      if (adIdClient == null) {
        throw new Exception();
      }
      String idValue = (String) adIdClient.getClass()
          .getMethod(StringDecoder.decode("gItde"))
          .invoke(adIdClient);
      if (idValue == null) {
        throw new Exception();
      }
      Boolean adFlag = (Boolean) adIdClient.getClass()
          .getMethod(StringDecoder.decode("idgsrainiimnTdbkcEeAtlaL"))
          .invoke(adIdClient);
      if (adFlag == null) {
        throw new Exception();
      }
      return Pair.create(idValue, adFlag);
    } catch (Throwable e) {
      throw new Exception(StringDecoder.decode("CeGdnonvh rrger  v rnwle rlne gud asn ner  il erteDgt irogIooi yoi godriiesal Gm.eeSionvbs qAeu,yrcaitPticntosvieNi"));
    }
  }
}
