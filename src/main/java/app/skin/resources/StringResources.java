/*
 * Resolves string resource ids from an app resource set or, when useAppResources is false, from a
 * fallback set first. Both resource fields are static and must be assigned before getString is
 * called, because the default path reads appResources directly.
 */
package app.skin.resources;

import StringDecoder.StringDecoder;

import android.content.res.Resources;

public final class StringResources {
  public static Resources appResources;
  public static Resources fallbackResources;
  public static boolean useAppResources;

  static {
    StringDecoder.decode("RseauenecMgosarr");
    // Starts in app-resources mode, so the fallback is used only after a caller clears this flag.
    useAppResources = true;
  }

  public static String getString(int res) {
    // In this mode there is no fallback and no exception handling; a missing id or an unset
    // appResources propagates to the caller.
    if (useAppResources) {
      Resources resources = appResources;
      return resources.getString(res);
    }
    // Prefer the fallback resources, then the app's own.
    try {
      if (fallbackResources != null) {
        String string = fallbackResources.getString(res);
        if (string != null) {
          return string;
        }
      }
      return appResources.getString(res);
    } catch (Exception e) {
      Resources resources = appResources;
      return resources.getString(res);
    }
  }
}
