/*
 * Holds validated cloud-config settings built from a mutable Builder. The constructor checks the
 * app id, app key and time-to-live before it copies anything, keeps only the application context,
 * and supplies a ContextInfoProvider when no id supplier was set. All fields are final, and
 * version is set to 1.
 */
package app.config9;

import StringDecoder.StringDecoder;

import android.content.Context;

import app.config8.ContextInfoProvider;
import app.util8.Checks;

import com.prirerex.lite.vibe.app.DatingApplication;

public final class CloudConfig {
    public final Context context;
    public final String appId;
    public final String appKey;
    public final long ttlSeconds;
    public final IdSupplier idSupplier;
    public final int version;

    /**
     * Each check is passed to Checks.failIf with its own message: a null or zero-length id or key,
     * or a ttl of 0 or below, gives a true condition. Example: ttlSeconds = 0 gives ttlInvalid =
     * true.
     */
    public CloudConfig(Builder builder) {
        boolean appIdMissing = false;
        String builderAppId = builder.appId;
        if (builderAppId == null || builderAppId.length() == 0) {
            appIdMissing = true;
        } else {
            appIdMissing = false;
        }
        Checks.failIf(appIdMissing, StringDecoder.decode("ss rctomHp etaret'!ynve"));
        // The same local variable is reused here to hold the app key for its check.
        builderAppId = builder.appKey;
        Checks.failIf(builderAppId == null || builderAppId.length() == 0, StringDecoder.decode("st rctamPp etareh'!ynve"));
        boolean ttlInvalid = false;
        if (builder.ttlSeconds <= 0L) {
            ttlInvalid = true;
        } else {
            ttlInvalid = false;
        }
        Checks.failIf(ttlInvalid, StringDecoder.decode("Cttvodi ec ScInfenettsgn il0I>h aedSfgrnnoene"));
        // getApplicationContext is called, so the stored context is the application-wide one
        // whatever Context the builder held.
        this.context = builder.context.getApplicationContext();
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.ttlSeconds = builder.ttlSeconds;
        // The default provider is built from the application context stored just above, so that
        // assignment must come first.
        this.idSupplier = builder.idSupplier == null ? new ContextInfoProvider(this.context) : builder.idSupplier;
        this.version = 1;
    }

    public static final class Builder {
        public String appId;
        public String appKey;
        public IdSupplier idSupplier;
        public final Context context;
        public long ttlSeconds;

        public Builder(DatingApplication context) {
            this.context = context;
            // The default time-to-live is 1800 seconds, which is 30 minutes and passes the
            // greater-than-zero check unless it is changed.
            this.ttlSeconds = 1800L;
        }
    }
}
