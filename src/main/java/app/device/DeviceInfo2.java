/*
 * Holds process-wide device fields and helpers: the advertising ID filled in by
 * AdvertisingIdThread, a network label derived from the active connection, the app's package name,
 * and a per-installation ID. getNetworkType sets up the shared connectivity manager on AppUtils
 * the first time, before reading it. getInstallId checks memory, then DiskCache, then makes and
 * stores a new UUID. The network and package lookups catch their exceptions and return a fallback
 * label or null instead.
 */
package app.device;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.cache2.DiskCache;
import app.context2.Sdk;
import app.target.AppUtils;

import java.util.UUID;

public final class DeviceInfo2 {

    /**
     * Written by AdvertisingIdThread.run after its lookup. It is null until then, and it can still
     * be null or empty if both lookups failed.
     */
    public static String advertisingId;

    /**
     * Application's install id which use to identify diff installations
     * of the app.
     */
    public static String installId;

    /**
     * Set by the first getNetworkType call. Once it is non-null, later calls no longer look up the
     * connectivity service.
     */
    public static AppUtils networkManager;

    /** The network type as last stored (LogReporter reads it beside getNetworkType); nothing in the tree sets it. */
    public static String networkType;

    public static String getNetworkType(Context contex) {

        try {

            // Setup runs only while networkManager is null. After that the static
            // AppUtils.connectivityManager is reused as is, even if the lookup below left it null.
            if (networkManager == null) {
                AppUtils callState = new AppUtils();
                if (AppUtils.connectivityManager == null) {
                    try {
                        // A failed service lookup is swallowed, so the method carries on and
                        // returns the default label.
                        AppUtils.connectivityManager = (ConnectivityManager) contex.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
                    } catch (Exception ignored) {
                    }
                }
                networkManager = callState;
            }

        }catch (Exception ex){
            return StringDecoder.decode("unknown");
        }

        // used when there is no connectivity manager, the query fails or the type is not listed
        String typeName = "OEHRT";

        try {
            ConnectivityManager connectivityManager = AppUtils.connectivityManager;
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = null;
                // queried separates a thrown query from a null answer. A throw keeps the default
                // label, while a null active network gets a label of its own.
                boolean queried = true;
                try {
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                } catch (RuntimeException e) {
                    queried = false;
                }
                if (queried) {
                    if (activeNetworkInfo == null) {
                        typeName = "Dcetsnoinc";
                    } else {
                        // Types 0 and 2 through 5 share one branch that picks a label by subtype.
                        // Types 1 and 6 through 9 each map to one label, and any other type keeps
                        // the default.
                        switch (activeNetworkInfo.getType()) {
                            // mobile connections
                            case 0:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // Subtypes 1 through 15 each have their own label. Any other
                                // subtype, 0 included, gets a separate catch-all label rather than
                                // the default.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                        typeName = "GPSR";
                                        break;
                                    case 2:
                                        typeName = "EDEG";
                                        break;
                                    case 3:
                                        typeName = "UMST";
                                        break;
                                    case 4:
                                        typeName = "CDAM";
                                        break;
                                    case 5:
                                        typeName = "EOD0V";
                                        break;
                                    case 6:
                                        typeName = "EODAV";
                                        break;
                                    case 7:
                                        typeName = "1TRTx";
                                        break;
                                    case 8:
                                        typeName = "HPDAS";
                                        break;
                                    case 9:
                                        typeName = "HPUAS";
                                        break;
                                    case 10:
                                        typeName = "HSAP";
                                        break;
                                    case 11:
                                        typeName = "IDNE";
                                        break;
                                    case 12:
                                        typeName = "EODBV";
                                        break;
                                    case 13:
                                        typeName = "LET";
                                        break;
                                    case 14:
                                        typeName = "EPRDH";
                                        break;
                                    case 15:
                                        typeName = "HAPPS";
                                        break;
                                    default:
                                        typeName = "UNKNOWN";
                                        break;
                                }
                                break;
                            case 1:
                                typeName = "WIIF";
                                break;
                            case 6:
                                typeName = "WAMXI";
                                break;
                            case 7:
                                typeName = "BHLEOOUTT";
                                break;
                            case 8:
                                typeName = "DMMYU";
                                break;
                            case 9:
                                typeName = "ETEENHTR";
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }catch (Exception ex){
            return StringDecoder.decode("unknown");
        }

        // Each chosen label goes through StringDecoder.decode here, as the fallback strings in the
        // catch blocks do.
        return StringDecoder.decode(typeName);

    }

    public static String getAppPackageName(Context context){
        String packageName = null;
        try {
             // Reads back this context's own package name through PackageManager. Any failure, a
             // null context included, is printed and yields null.
             packageName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        }catch (Exception e){
            e.printStackTrace();
        }


        return packageName;

    }

    /**
     * Return the install_id used to identify diff application installations.
     *
     * @return The generated installation id
     */
    synchronized public static String getInstallId() {

        // The method is synchronized, so concurrent first calls end up with one ID rather than
        // each making and storing its own UUID.
        if (!TextUtils.isEmpty(installId)) {
            return installId;
        }

        // The disk lookup needs Sdk.application to be set. A missing or empty entry falls through
        // to generating a new ID.
        installId = DiskCache.getInstance(Sdk.application).get(StringDecoder.decode("sdi"));
        if (!TextUtils.isEmpty(installId)) {
            return installId;
        }

        //存储到硬盘缓存中
        installId = UUID.randomUUID().toString();
        // Stored under the same key that is read above, so a later read through DiskCache finds
        // this ID instead of making another.
        DiskCache.getInstance(Sdk.application).put(StringDecoder.decode("sdi"), installId);
        return installId;
    }


}
