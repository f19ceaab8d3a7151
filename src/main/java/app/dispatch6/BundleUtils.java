/*
 * Fetches the GuideFreeCardInfo parcelable stored under a key through the class-typed Bundle
 * lookup; a missing entry gives null.
 */
package app.dispatch6;

import android.os.Bundle;

import com.prirerex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo;

public final class BundleUtils {

  public static Object getFreeCardInfo(Bundle bundle, String key) {
    return bundle.getParcelable(
      key, GuideFreeCardInfo.class);
  }
}
