/*
 * Logs purchases, a price and a currency, to the debug log and forwards them to the CallState of
 * an attached AppContext. Initializer.init starts FacebookSdk, resolves an application id and
 * client token from a stored value, then meta-data, then an empty default, saves them through
 * KvStore and applies them to the SDK before attaching the AppContext. eventTracker keeps one
 * shared tracker, while create builds a new one per call.
 */
package app.purchase.tracking;

import FieldFormatter.AppContext;
import FieldFormatter.CallState;
import StringDecoder.StringDecoder;
import app.config15.ConfigReader;
import app.context5.App;
import app.core4.Logger;
import app.ui12.KvStore;
import app.ui12.ViewAndNetUtil;
import android.app.Application;
import android.content.pm.PackageManager;
import com.facebook.FacebookSdk;
import errorguard.ClassErrorRegistry;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Set;
import app.service.ServiceLocator;
import static StringDecoder.StringDecoder.decode;

public final class PurchaseTracker {

    public static final boolean enabled;

    static {
        ((ConfigReader) ServiceLocator.get(ConfigReader.class)).reload();
        // Set only after the ConfigReader reload returns; an exception there aborts class
        // initialization, so PurchaseTracker cannot load.
        enabled = true;
    }

    /**
     * The AppContext purchases are forwarded to; it stays null unless init ran with a non-null
     * context, and then logPurchase only logs.
     */
    public AppContext tracker;

    public final void logPurchase(BigDecimal price, Currency currency) {
        if (enabled) {
            Logger.instance.d(
                    decode("df-bq"),
                    decode("larPguh=ecos") + price
                            + decode(",yc=uercnr") + currency
            );
            AppContext tracker = this.tracker;
            if (tracker != null) {
                CallState state = tracker.callState;
                Set<Object> failed = ClassErrorRegistry.failed;
                // Objects and classes that failed before are skipped; new failures are reported, not thrown
                if (!failed.contains(state)) {
                    try {
                        if (failed.contains(state)) {
                            return;
                        }
                        try {
                            if (failed.contains(CallState.class)) {
                                return;
                            }
                            try {
                                // The three arguments after price and currency are always null,
                                // false and null here.
                                state.logPurchase(price, currency, null, false, null);
                            } catch (Throwable e) {
                                ClassErrorRegistry.handle(CallState.class, e);
                            }
                        } catch (Throwable e) {
                            ClassErrorRegistry.handle(state, e);
                        }
                    } catch (Throwable e) {
                        ClassErrorRegistry.handle(state, e);
                    }
                }
            }
        }
    }

    public static final class Initializer {

        /** Whether tracking is on (PurchaseTracker.enabled), as the event builder reads it. */
        public static final boolean enabled = PurchaseTracker.enabled;

        /**
         * Guarded by the class lock that the synchronized eventTracker takes; create and init
         * never touch it.
         */
        private static PurchaseTracker eventTracker;

        /**
         * The tracker events are logged through: set up by init on first use, the same one after.
         */
        public static synchronized PurchaseTracker eventTracker(Application ctx) {
            // An Application passed on a later call is ignored and the first tracker is returned.
            if (eventTracker == null) {
                eventTracker = init(ctx);
            }
            return eventTracker;
        }

        /** A tracker of its own for one report (the payment tracker's form of [init]). */
        public static PurchaseTracker create(Application ctx) {
            return init(ctx);
        }

        public static PurchaseTracker init(Application ctx) {
            String[] appMetaData = null;
            // Start-up uses App.instance rather than ctx, so it happens even when ctx is null; the
            // class lock serialises the sdkInitialize call itself.
            if (!FacebookSdk.isInitialized()) {
                Application application = App.instance;
                synchronized (FacebookSdk.class) {
                    FacebookSdk.sdkInitialize(application, null);
                }
            }
            PurchaseTracker tracker = new PurchaseTracker();

            decode("");
            decode("");

            // Without a context or PackageManager, appMetaData stays null and both lookups fall
            // back to the empty default.
            if (ctx != null) {
                PackageManager pm = ctx.getPackageManager();
                if (pm != null) {
                    appMetaData = ViewAndNetUtil.readMetaData(ctx, pm);
                }
            }

            // A value already in the store wins; meta-data element 0 comes next, then the empty
            // default. A non-null appMetaData must have at least two elements, since index 1 is
            // read below.
            String appLaunchResult_ = StringDecoder.openStore(
                    decode("baes"),
                    decode("lpgegotiifo_c_nny")
            ).getString(decode("f_ookdeciba"),
                    appMetaData != null && appMetaData[0] != null ? appMetaData[0] : decode(""));
            String afterInstall_ = StringDecoder.openStore(
                    decode("baes"),
                    decode("lpgegotiifo_c_nny")
            ).getString(decode("f_eetookkcaobn"),
                    appMetaData != null && appMetaData[1] != null ? appMetaData[1] : decode(""));

            // Each resolved value goes to KvStore.putValue with the value first and its key
            // second.
            KvStore.putValue(appLaunchResult_, decode("f_ookdeciba"));
            KvStore.putValue(afterInstall_, decode("f_eetookkcaobn"));
            FacebookSdk.setApplicationId(appLaunchResult_);
            FacebookSdk.setClientToken(afterInstall_);

            // enabled is always true once the class has loaded, so in practice only a null ctx
            // skips this block.
            if (PurchaseTracker.enabled && ctx != null) {
                tracker.tracker = new AppContext(ctx);
                // Skipped once FacebookSdk.class is registered as failed. Any Throwable inside is recorded
                // against FacebookSdk.class, and init still returns the tracker.
                if (!ClassErrorRegistry.failed.contains(FacebookSdk.class)) {
                    try {
                        // The SDK's user-setting update (value false, stamped now, cached or
                        // initialised) through its public setter.
                        FacebookSdk.setAutoLogAppEventsEnabled(false);
                    } catch (Throwable e) {
                        ClassErrorRegistry.handle(FacebookSdk.class, e);
                    }
                }
            }
            // Returned in every case; with a null ctx its tracker field stays null.
            return tracker;
        }
    }
}
