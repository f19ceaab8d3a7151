/*
 * Sets up billing from an Android context in a single pass. It derives a short id from the install
 * time and wraps a private preferences file in encrypted preferences keyed by that id. It seeds
 * two values and publishes the preferences through EncryptedPrefs. It then registers the billing
 * channel module with PayManager and gives the singleton BillingManager a Play Billing client
 * built with the manager's own purchase listener. Finally it starts the connection and attaches a
 * Room database.
 */
package app.billing;

import androidx.room.Room;
import app.core.Logger;
import app.crypto.EncryptedPrefs;
import app.lifecycle.PayManager;
import app.billing4.BillingConnectListener;
import app.billing4.BillingManager;
import StringDecoder.StringDecoder;
import app.text.Charsets;

import init.ContextInitializer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.prirerex.pay3.old.googleplay.billing.db.BillingDatabase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class BillingInitializer implements ContextInitializer {
    @Override
    public final void init(Context context) throws PackageManager.NameNotFoundException {
        // Stable id derived from the app's first install time.
        String uid = UUID.nameUUIDFromBytes(
                String.valueOf(context.getPackageManager().getPackageInfo(
                        context.getPackageName(),
                        0
                ).firstInstallTime).getBytes(Charsets.DEFAULT)
        ).toString().substring(0, 16);
        Logger.log(EncryptedPrefs.TAG, "init");

        // The id and its reverse are the first two constructor arguments, so both depend only on
        // the install time.
        EncryptedPrefs.SecurePreferences pref = new EncryptedPrefs.SecurePreferences(
                uid,
                new StringBuilder(uid).reverse().toString(),
                context.getSharedPreferences(
                        StringDecoder.decode("gep_afpk_yep_rys"),
                        Context.MODE_PRIVATE
                ));
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(
                StringDecoder.decode("geky_yap_p"),
                StringDecoder.decode("542adte45nfamxeud8695rgb6z76d5y0")
        );
        editor.putString(
                StringDecoder.decode("gvpp_y_ia"),
                StringDecoder.decode("8354185686537465")
        );
        // Uses commit rather than apply, and the preferences are published on the next line only
        // after it returns.
        editor.commit();
        EncryptedPrefs.preferences = pref;

        BillingConfig config =  new BillingConfig();
        if (!PayManager.modules.contains(config))
            PayManager.modules.add(config);

        BillingManager manager = BillingManager.Holder.INSTANCE;
        Logger.LogTag tag = BillingManager.TAG;
        Logger.log(tag, StringDecoder.decode("igiiglvon. rleeel ns ctibigo"));
        // The lazy view model is cast to the listener, so it must implement
        // PurchasesUpdatedListener or the cast throws.
        PurchasesUpdatedListener purchasesListener = (PurchasesUpdatedListener) manager.getLazyViewModel();
        // Checked before any client exists. The purchase listener comes from the manager, so the
        // manager must already hold one.
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // With no store on the device, the client's connection answers that billing is unavailable.
        BillingClient client = BillingClient.newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        manager.setBillingClient(client);
        // Connects only when the client is not ready and no connect is pending. Setting the flag
        // before startConnection stops a repeated init from connecting twice, and
        // BillingConnectListener receives the result.
        if (!client.isReady() && !manager.getConnecting()) {
            Logger.log(tag, StringDecoder.decode("cbcnln itelo iceig.tnnl"));
            manager.setConnecting(true);
            BillingClient billingClient = manager.getBillingClient();
            if (billingClient != null) {
                billingClient.startConnection(new BillingConnectListener(manager));
            }
        }
        manager.database = (BillingDatabase) Room.databaseBuilder(
                context,
                BillingDatabase.class,
                StringDecoder.decode("boiiedrl_glrn")
        ).build();
    }
}
