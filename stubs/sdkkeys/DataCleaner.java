// Stand-in for the payment SDK's data reset (the third-party pay SDK's own, which no registry
// serves): it empties the SDK's preference file (sdkcore.SdkPrefs), as the pay code asks when the
// stored SDK version changes.
package sdkkeys;

import android.content.Context;

import sdkcore.SdkPrefs;

public final class DataCleaner {
    private DataCleaner() {
    }

    public static void clean(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(SdkPrefs.FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
