/*
 * Answers questions about the device's current network for the rest of the SDK: whether it is
 * connected, whether it can reach the internet, its transport, a generation code with a display
 * name, and the carrier names. Most checks start from getActiveNetworkInfo2, which returns null
 * unless hasRequiredPermission passes, so a missing permission reads as no network. The capability
 * checks instead ask ConnectivityManager for the NetworkCapabilities of the active Network. SIM
 * operator and network operator name are cached in static fields after the first read. Most
 * failures are logged and turned into false, null, -1 or empty results rather than thrown.
 */
package com.netease.nimlib.util;

import textutil.StringBuilderUtil;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.transport.TransportType;

/**
 * 网络连接工具类，用于判断网络连接状态
 */
public class NetworkUtils {

    private static final Uri probeUri = Uri.parse(StringDecoder.decode("c/oiftlarnerr:/etcaesneerteypon/np/hpr"));

    /**
     * Filled by getNetworkOperatorName; once set, even to empty after an exception, later calls
     * return it without asking telephony again, so a carrier change within the same process is not
     * picked up.
     */
    private static String networkOperatorName = null;

    /**
     * Cached the same way by getSimOperator: null means not yet read or telephony was unavailable,
     * and any non-null value is reused for the rest of the process.
     */
    private static String simOperator = null;

    /**
     * Returns the platform ConnectivityManager type of the active network, such as TYPE_WIFI, or
     * -1 for a null context, a missing permission or no active network; these are not the private
     * TYPE_ codes below.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info == null) {
            return -1;
        }
        return info.getType();
    }

    /**
     * 判断是否有网络连接<p>
     *
     * @param context
     * @return 有网返回<code>true</code>，否则返回<code>false</code>
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context makes getActiveNetworkInfo2 fail inside its try, so the result is null
        // and this returns false.
        NetworkInfo info = getActiveNetworkInfo2(context);
        return info != null && info.isAvailable();
    }

    /**
     * 判断网络是否存在互联网能力
     *
     * @param context
     * @return true:存在互联网能力
     */
    public static boolean hasInternetCapability(Context context) {
        // Declared outside the first try so the second stage and its catch block can reuse the
        // manager and the connected result.
        ConnectivityManager cm;
        boolean isActiveAvailable;
        try {
            // Without the permission no system service is queried and the answer is false.
            if(!hasRequiredPermission(context)){
                return false;
            }
            cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // First gate: the legacy active NetworkInfo must report connected, otherwise no
            // capability lookup happens.
            isActiveAvailable = networkInfo != null && networkInfo.isConnected();
            // 未连接网络直接返回无能力
            if (!isActiveAvailable) {
                return false;
            }
        }
        catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("ike C eernonNdrtrrsotcweo"), e);
            return false;
        }
        try {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            // Cellular networks need VALIDATED, while other transports accept VALIDATED or
            // INTERNET; for example a Wi-Fi network with INTERNET but not validated gives true,
            // while a cellular one with the same flags gives false.
            if (networkCapabilities != null) {
                boolean isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                boolean isInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("ikeaNna=Cv ndw edtio ttcldroees") + isValidated + StringDecoder.decode(",trtnee =ni ") + isInternet);
                // 0: 是运营商网络，1: 非运营商网络
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return isValidated;
                }
                else {
                    // 非运营商网络放宽条件
                    return isValidated || isInternet;
                }

            } else {
                // isActiveAvailable is always true here, since false returned earlier, so missing
                // capabilities count as usable, unlike isNetworkUsable, which returns false in the
                // same case.
                return isActiveAvailable;
            }
        }
        catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("ike C eernonNdrtrrsotcweo"), e);
            // 已有活动连接，判断失败时按可用处理
            return isActiveAvailable;
        }
    }

    /**
     * 判断网络是否可用
     * @param context context
     * @return 网络可用返回true
     */
    public static boolean isNetworkUsable(Context context) {
        // Same two-stage check as hasInternetCapability, but with no permission check, false when
        // capabilities are missing, and false for any Throwable.
        try {
            if (context == null) {
                return false;
            }
            // 1:判断是否有网络连接
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
            boolean hasActiveConnection = activeNetworkInfo != null && activeNetworkInfo.isConnected();

            if (!hasActiveConnection) {
                // 未连接网络直接返回不可用
                return false;
            }

            // 2:判断网络是否是可用的
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            }


            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                boolean isValidated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                boolean isInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("i eldOinte dlaa=ni vs") + isValidated
                        + StringDecoder.decode(",trtnee =ni ") + isInternet);
                // 0: 是运营商网络，1: 非运营商网络
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return isValidated;
                } else {
                    // 非运营商网络放宽条件
                    return isValidated || isInternet;
                }
            }
            // Reached only when the active network has no capabilities object.
            return false;
        } catch (Throwable e) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("i oenxntcniepOseli"), e);
            return false;
        }
    }

    /**
     * 获取网络信息
     * @param context
     * @return
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        try {
            // The service is fetched before the permission check, so a null context throws here
            // and the catch turns it into null.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
            if(!hasRequiredPermission(context)){
                return null;
            }
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断是否是移动网络<p>
     * @param context
     * @return
     */
    public static boolean isMobileNetwork(Context context) {
        // A mobile subtype not listed in getNetworkTypeCode maps to TYPE_NULL, so this returns
        // false for it even though the network is mobile.
        int networkType = getNetworkTypeCode(context);
        return  networkType == TYPE_MOBILE_2G
                || networkType == TYPE_MOBILE_3G
                || networkType == TYPE_MOBILE_4G
                || networkType == TYPE_MOBILE_5G;

    }

    /**
     * 判断是否是wifi状态
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {
        try {
            NetworkInfo nInf = getActiveNetworkInfo2(context);
            // Uses the legacy NetworkInfo type, unlike isWifiTransport, which reads the transport
            // from NetworkCapabilities.
            if (nInf != null && nInf.getType() == ConnectivityManager.TYPE_WIFI){
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 获取当前网络描述
     *
     * @param context
     * @return
     */
    public static String getNetworkDescription(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info == null) {
            return StringDecoder.decode("");
        }
        String ret = StringDecoder.decode("");
        // Wi-Fi gives just the type name; other types join the type name, the carrier name and the
        // subtype name, so this call can also fill the operator-name cache.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            ret = info.getTypeName();
        } else {
            ret = StringBuilderUtil.appendAndBuild("]", new StringBuilder().append(info.getTypeName()).append(StringDecoder.decode(" [")).append(getNetworkOperatorName(context)).append(StringDecoder.decode("#")).append(info.getSubtypeName()));
        }
        return ret;
    }

    /**
     * 判断是否具有所需权限
     *
     * @param context 上下文对象
     * @return
     */
    public static boolean hasRequiredPermission(Context context) {
        // No null guard: a null context throws here, and both callers in this class run it inside
        // a try.
        PackageManager pm = context.getPackageManager();
        String permission = StringDecoder.decode("apoSKdmCWErCRoiEnsTiATs_iS.rNEe.n_TASdO");
        // Checked against the app's own package; every denial is logged again on each call.
        if (pm.checkPermission(permission, context.getApplicationInfo().packageName) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("wpoCWT nSKhsCRoi_AmETiNtoS _tiSruOTEeA tEs"));
            return false;
        }
    }

    /**
     * 获取网络类型名称
     *
     * @param context 上下文对象
     * @return
     */
    public static String getCurrentNetworkTypeName(Context context) {
        // Composes the two steps, for example an LTE connection gives code TYPE_MOBILE_4G (3) and
        // then its 4G label.
        int networkTypeCode = getNetworkTypeCode(context);
        return getNetworkTypeName(networkTypeCode);
    }

    /**
     * 返回当前网络的类型
     *
     * @param context
     * @return
     * @see #TYPE_MOBILE_2G #
     * @see #TYPE_MOBILE_3G #
     * @see #TYPE_MOBILE_4G #
     * @see #TYPE_MOBILE_5G #
     * @see #TYPE_Lan #
     * @see #TYPE_NULL
     */
    public static int getNetworkTypeCode(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // No active network, or no permission, gives TYPE_NULL (0).
        if (networkInfo == null) {
            return TYPE_NULL;
        }

        // Only mobile and Wi-Fi are mapped; any other connection type falls through to TYPE_NULL.
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                // 2G, 3.9G, 3.75G, 2.5G, 1xRTT, CDMA, GPRS, EDGE
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return TYPE_MOBILE_2G;
                // 3G, UMTS, HSPDA, HSPA, HSPA+, UMT, evdo
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return TYPE_MOBILE_3G;
                // LTE
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return TYPE_MOBILE_4G;
                // 5G NEW RADIO
                case TelephonyManager.NETWORK_TYPE_NR:
                    return TYPE_MOBILE_5G;
                // Subtypes not listed, such as NETWORK_TYPE_UNKNOWN, give TYPE_NULL, which cannot
                // be told apart from having no network.
                default:
                    return TYPE_NULL;
            }
        }
        else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Wi-Fi is reported as TYPE_Lan (10).
            return TYPE_Lan;
        }
        return TYPE_NULL;
    }

    public static String getSimOperator(Context context) {
        if (context == null) {
            return StringDecoder.decode("");
        }
        // The permission is checked before the cache, so if the permission is later lost this
        // returns empty even when a value is cached.
        if (!PermissionUtils.hasPermission(context, StringDecoder.decode("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT"))) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("geienDSir o_AphsETru OStiNOpReo trHooattPtEEsiATw _mm"));
            return StringDecoder.decode("");
        }
        if(simOperator != null){
            TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("geioceapr pOo othraerfirteS tcmmsraOm  =") + simOperator);
            return simOperator;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("pnoeh"));
            if (telephonyManager != null) {
                // If the telephony service is null, simOperator stays null, this call returns
                // null, and the next call tries again.
                simOperator = telephonyManager.getSimOperator();
                if (simOperator == null) {
                    simOperator = StringDecoder.decode("");
                }
                TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("ftaO grp i oerrmmsoitriSteepsa trO=") + simOperator);
            }
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("gexeapmeS ierntrocopOitt"), e);
            // After an exception the empty result is cached, so no later call retries.
            simOperator = StringDecoder.decode("");
        }
        return simOperator;
    }

    /**
     * 获取运营商名称
     *
     * @param context 上下文对象
     * @return
     */
    public static String getNetworkOperatorName(Context context) {
        if (context == null) {
            return StringDecoder.decode("");
        }
        // Same permission-then-cache order as getSimOperator.
        if (!PermissionUtils.hasPermission(context, StringDecoder.decode("apoPAdiHErES.RTm_r.nndDe_OssAEioNiT"))) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("groienDSer p PTkatoHeetsAEaotEowi_p EthRwrNN torOuNTsi_temAmO"));
            return StringDecoder.decode("");
        }
        if(networkOperatorName != null){
            TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("groeemceOarrm pep eomrrtaoe=tO wtftwaroeaNteonr hk aNNck") + networkOperatorName);
            return networkOperatorName;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("pnoeh"));
            if (telephonyManager != null) {
                // A null telephony service leaves the field null, so the method returns null and
                // later calls retry; an exception instead caches empty.
                networkOperatorName = telephonyManager.getNetworkOperatorName();
                if (networkOperatorName == null) {
                    networkOperatorName = StringDecoder.decode("");
                }
                TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("ftONwa gkarrrwooNtp rirnoetpsaeNeeraemm Oeotrk =tet") + networkOperatorName);
            }
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("groxeOatwrpomnrepceoNtte ietaNek"), e);
            networkOperatorName = StringDecoder.decode("");
        }
        return networkOperatorName;
    }

    /**
     * 获取网络连接状态<p>
     *
     * @param context 上下文
     * @return 网络连接状态
     */
    public static TransportType getConnectionState(Context context) {
        // Stays UNDETERMINED only if one of the transport checks throws.
        TransportType state = TransportType.UNDETERMINED;
        try {
            //非wifi优先判断流量通道
            state = isCellularTransport(context) ? TransportType.CELLULAR : isWifiTransport(context) ? TransportType.WIFI : TransportType.OTHER;
        } catch (Throwable t) {
            TaggedLogger.logError(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("grenkcNtotiatxoetpeW eteS"), t);
        }
        TaggedLogger.logDebug(StringDecoder.decode("NtkrUlwtioe"), StringDecoder.decode("grr ksNt=t ateoetleW etuS") + state);

        return state;
    }

    /**
     * 当前连接是不是wifi数据通道
     *
     * @param context 上下文
     * @return boolean true 使用wifi
     */
    public static boolean isWifiTransport(final Context context) {
        // Unlike most methods here this catches nothing; getConnectionState wraps it in a try.
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }

        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }
        return false;
    }

    /**
     * 当前连接是不是流量数据通道
     *
     * @param context 上下文
     * @return boolean true 使用流量
     */
    public static boolean isCellularTransport(final Context context) {
        if (context == null) {
            return false;
        }
        // Same lookup as isWifiTransport with the cellular transport flag; exceptions also reach
        // the caller.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode("cvcnneiyttoi"));
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }

        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        }

        return false;
    }


    /**
     * 返回当前网络的类型
     *
     * @param typeCode 网络类型码
     * @return
     * @see #TYPE_MOBILE_2G #
     * @see #TYPE_MOBILE_3G #
     * @see #TYPE_MOBILE_4G #
     * @see #TYPE_MOBILE_5G #
     * @see #TYPE_Lan #
     * @see #TYPE_NULL
     */
    public static String getNetworkTypeName(int typeCode) {
        // Expects codes from getNetworkTypeCode; TYPE_NULL and any other value, such as -1 from
        // getNetworkType, give the unknown label.
        if (typeCode == TYPE_MOBILE_2G) {
            return StringDecoder.decode("2G");
        }
        else if (typeCode == TYPE_MOBILE_3G) {
            return StringDecoder.decode("3G");
        }
        else if (typeCode == TYPE_MOBILE_4G) {
            return StringDecoder.decode("4G");
        }
        else if (typeCode == TYPE_MOBILE_5G) {
            return StringDecoder.decode("5G");
        }
        else if (typeCode == TYPE_Lan) {
            return StringDecoder.decode("WIIF");
        }
        else {
            return StringDecoder.decode("UNKNOWN");
        }
    }


    /**
     * 网络不可用或其他网络
     */
    private static final int TYPE_NULL = 0;

    /**
     * 移动2G网络
     */
    private static final int TYPE_MOBILE_2G = 1;

    /**
     * 移动3G网络
     */
    private static final int TYPE_MOBILE_3G = 2;

    /**
     * 移动4G网络
     */
    private static final int TYPE_MOBILE_4G = 3;

    /**
     * 移动5G网络
     */
    private static final int TYPE_MOBILE_5G = 4;

    /**
     * Lan网络
     */
    private static final int TYPE_Lan = 10;


}
