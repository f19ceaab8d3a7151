/*
 * Answers whether the device has a decoder for a MIME type, and finds the first video track of a
 * MediaExtractor. The decoder set is built lazily: the first isSupported call sets codecsLoaded
 * and runs loadCodecs. loadCodecs walks MediaCodecList and records every supported type of every
 * non-encoder codec, lowercased, as a key in the shared supportedTypes map. Lookups lowercase
 * their argument too, so matching ignores case.
 */
package app.media5;

import StringDecoder.StringDecoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class CodecSupport {
  public static final CodecSupport instance = new CodecSupport();
  /**
   * Only the keys matter; every stored value is TRUE.
   */
  public static final HashMap<String, Boolean> supportedTypes = new HashMap<>();
  public static boolean codecsLoaded;

  /**
   * Any Throwable during the scan is caught, so the map keeps whatever entries were added before
   * the failure.
   */
  public static void loadCodecs() {
    try {
      int count = MediaCodecList.getCodecCount();
      for (int i = 0; i < count; i++) {
        MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
        if (!info.isEncoder()) {
          String[] types = info.getSupportedTypes();
          for (String t : types) {
            supportedTypes.put(t.toLowerCase(), Boolean.TRUE);
          }
        }
      }
      StringDecoder.decode("AeUliPaylermiaMit.nd");
      StringDecoder.decode("syrppoT=etup");
      Set<String> keys = supportedTypes.keySet();
      Objects.toString(keys);
    } catch (Throwable e) {
      StringDecoder.decode("AeUliPaylermiaMit.nd");
      StringDecoder.decode("grtypS eepTtupo");
      e.toString();
    }
  }
  /**
   * Returns the index of the first track whose MIME string starts with the decoded prefix, or -1
   * when no track matches or there are no tracks.
   */
  public static int findVideoTrack(MediaExtractor extractor) {
    int trackCount = extractor.getTrackCount();

    for (int index = 0; index < trackCount; index++) {
      MediaFormat format = extractor.getTrackFormat(index);
      String mime = format.getString(StringDecoder.decode("miem"));

      // A track format without the key yields null; the replacement keeps startsWith from
      // throwing.
      if (mime == null) {
        mime = StringDecoder.decode("");
      }

      if (mime.startsWith(StringDecoder.decode("vdoi/e"))) {
        StringDecoder.decode("AeUliPaylermiaMit.nd");
        StringDecoder.decode("Ere   rekecltdoaarxttccts");
        StringDecoder.decode(" (");
        StringDecoder.decode(") :");
        format.toString();
        return index;
      }
    }
    return -1;
  }

  /**
   * Synchronized on the instance so that concurrent first calls trigger a single scan.
   */
  public final synchronized boolean isSupported(String mime) {
    if (!codecsLoaded) {
      // The flag is set before loading, so a scan that fails partway is not retried.
      codecsLoaded = true;
      loadCodecs();
    }
    // mime must be non-null, since toLowerCase on null throws NullPointerException.
    return supportedTypes.containsKey(mime.toLowerCase());
  }
}
