/*
 * Static helper that reads the MicGift stored under a key in a Bundle.
 */
package app.live.ui;

import android.os.Bundle;

import com.prirerex.lite.vibe.app.live.data.MicGift;

public final class MicGiftBundles {
    // Typed lookup, available from API 33.
    public static Object getMicGift(Bundle bundle, String key) {
        return bundle.getParcelable(key, MicGift.class);
    }
}
