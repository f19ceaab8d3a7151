/*
 * Loads typefaces by name and caches them in a static map shared by all callers, including failed
 * loads, which are stored as null. Names starting with a decoded prefix are read from the file
 * system and all others come from assets.
 */
package app.text.typeface;

import StringDecoder.StringDecoder;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import static StringDecoder.StringDecoder.decode;

public final class TypefaceCache {
  public static final HashMap typefaceCache = new HashMap();

  public static Typeface loadTypeface(AssetManager assetManager, String fontName) {
    // All reads and writes of the map happen under its lock, so concurrent callers load each name
    // at most once.
    synchronized (typefaceCache) {
      if (!typefaceCache.containsKey(fontName)) {
        try {
          Typeface typeface;
          if (fontName.startsWith(decode("/"))) {
            typeface = Typeface.createFromFile(fontName);
          } else {
            typeface = StringDecoder.loadAssetTypeface(assetManager, fontName);
          }
          typefaceCache.put(fontName, typeface);
          return typeface;
        } catch (Exception e) {
          Log.w(decode("Cprgayllhia"), decode("Ceeatf s'st a ra tmrcoen") + fontName
                  + decode(".uhshca ayp ena a r mr eaesacd  thMerlo iut.dfs eeo ktpnenie v"),
                  e);
          // Failed loads are cached as null so they are not retried.
          typefaceCache.put(fontName, null);
          return null;
        }
      }
      // Returns the cached value, which is null for a name whose earlier load failed.
      return (Typeface) typefaceCache.get(fontName);
    }
  }
}
