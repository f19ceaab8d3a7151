/*
 * Tracking is on only when the Facebook SDK does not limit event and data usage, AppExecutor
 * reports no restriction, and AfterCallAction finds its service. A class found in
 * ClassErrorRegistry.failedObjects is skipped, and errors are reported to that registry rather
 * than thrown.
 */
package app.events2;

import app.settings.AppExecutor;

import errorguard.ClassErrorRegistry;

import app.collections.CollectionUtils;

import StringDecoder.StringDecoder;

import android.content.Context;

import java.util.Set;

/**
 * Decides whether event tracking should occur.
 */
public final class EventGate
{
    public static final EventGate instance = new EventGate();

    public static final Set<String> keys = CollectionUtils.setOf(new String[]{
            StringDecoder.decode("feslepmhuib_c_broa"),
            StringDecoder.decode("SailaTttrr"),
            StringDecoder.decode("Seusirbbc")});

    /**
     * Returns if events should be tracked or not.
     *
     * @return If events should be tracked or not.
     */
    public static final boolean isEnabled()
    {
        final Set<Object> failedObjects = ClassErrorRegistry.failedObjects;
        // An earlier recorded failure of this class short-circuits to false without touching the
        // SDK.
        if (failedObjects.contains(EventGate.class))
            return false;

        // Default is off.
        boolean enabled = false;

        try {
            if (!com.facebook.FacebookSdk.getLimitEventAndDataUsage(com.facebook.FacebookSdk.getApplicationContext()) && !AppExecutor.isRestricted()) {
                // If AfterCallAction is in the failed set, the service check is skipped and
                // enabled stays false.
                if (!failedObjects.contains(AfterCallAction.class)) {
                    try {
                        // The availability is resolved once and cached.
                        if (AfterCallAction.serviceAvailable == null) {
                            final Context context = com.facebook.FacebookSdk.getApplicationContext();
                            // A true or false result is stored here, so the lookup runs only while
                            // the cached value is still null.
                            AfterCallAction.serviceAvailable = AfterCallAction.instance.findService(context) != null;
                        }

                        final Boolean available = AfterCallAction.serviceAvailable;
                        // A null-safe unboxing check, so a cached null or false leaves tracking
                        // off.
                        if (available != null && available)
                            enabled = true;
                    } catch (Throwable e) {
                        // A lookup error is charged to AfterCallAction, not to this class, so the
                        // method still returns normally with false.
                        ClassErrorRegistry.report(AfterCallAction.class, e);
                    }
                }
            }

            return enabled;
        } catch (Throwable e) {
            // Any other error, such as from the SDK calls, is reported against EventGate and
            // yields false.
            ClassErrorRegistry.report(EventGate.class, e);
            return false;
        }
    }
}
