/*
 * Reads an identifier and a Boolean flag through reflection from a client class resolved by a
 * decoded name, so no compile-time dependency is needed. A null at any step, or any Throwable,
 * becomes one Exception with a decoded message.
 */
package app.tracker.adlimit;

import app.media.units.DebugLog.MediaHelper;
import StringDecoder.StringDecoder;
import app.logging.TrackerLog;
import logging.Logger;
import logging.TaggedLogger;

import android.content.Context;
import android.util.Pair;

public final class AdIdLimitReader {
  public static final TaggedLogger tracker;

  static {
    Logger logger = TrackerLog.getTracker();
    tracker = MediaHelper.createPair(
        logger,
        logger,
        StringDecoder.decode("Tracker"),
        StringDecoder.decode("HitlaieuUw")
    );
  }

  /**
   * Follows the same steps as AdIdReader.fetchIdWithAdFlag with a different class name. The pair
   * holds the identifier first and the flag second.
   */
  public static Pair<String, Boolean> fetchIdWithAdFlag(Context context) throws Exception {
    try {
      Object adIdClient = Class
          .forName(StringDecoder.decode("cedivgti.eiiasriomttnsiIueshndhd..mA.nd.elwireaCf"))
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
      // If the getter returns a non-Boolean, the direct cast throws ClassCastException, and the
      // catch below turns it into the same decoded Exception.
      Boolean adFlag = (Boolean) adIdClient.getClass()
          .getMethod(StringDecoder.decode("idgsrainiimnTdbkcEeAtlaL"))
          .invoke(adIdClient);
      if (adFlag == null) {
        throw new Exception();
      }
      return Pair.create(idValue, adFlag);
    } catch (Throwable e) {
      throw new Exception(StringDecoder.decode("CeHdnonvhrsqiniei iiHogd.rii nien nee, w rrr Igt iaugn iltru sa DerbatMe  euvnooNCto v wSAiryrcdmrste e"));
    }
  }
}
