/*
 * An IdSupplier whose id joins a decoded prefix, the app's version name and the app key. The
 * version name is read once in the constructor from PackageManager, and the AppInfo is fetched
 * once from AccountIdResolver. A failed package lookup leaves versionName null, and string
 * concatenation then puts "null" in the id.
 */
package app.calendar;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prirerex.lite.vibe.app.DatingApplication;

import app.analytics.AppInfo;
import app.calltask.AccountIdResolver;
import app.config9.IdSupplier;
import StringDecoder.StringDecoder;

public final class VersionInfo implements IdSupplier {
    public final String versionName;
    public final AppInfo config;

    public VersionInfo(DatingApplication datingApplication) {
        PackageInfo packageInfo;
        try {
            packageInfo = datingApplication.getPackageManager().getPackageInfo(datingApplication.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        this.versionName = packageInfo != null ? packageInfo.versionName : null;
        this.config = AccountIdResolver.INSTANCE.getIdentityService();
    }

    @Override
    public final String getId() {
        // The id changes only between app versions or app keys, because both parts are fixed at
        // construction.
        return StringDecoder.decode("_as_rue_ng_ti") + this.versionName + this.config.getAppKey();
    }
}
