package app.settings4;

import StringDecoder.StringDecoder;

/**
 * Settings read from stores. The static finals are read once, when the class initializes, so later
 * changes to the store do not reach them. The methods below read the store on every call.
 */
public final class RemoteConfig2 {

    /**
     * Read once; when the key is absent, the decoded default is used.
     */
    public static final String serverPrefix = StringDecoder.getStore(
            StringDecoder.decode("baes"), StringDecoder.decode("fun_nim")
    ).getString(StringDecoder.decode("mesioivdtsi__p"), StringDecoder.decode(""));

    public static final boolean enableAds;

    public static final boolean enableAnalytics;

    public static final int retryCount;

    public static final int refreshIntervalMs;

    public static final boolean showNewBadge;

    public static final boolean showBanner;

    static {
        // These two are fixed at true and never read from a store.
        enableAds = true;
        enableAnalytics = true;
        // Values read here are not kept.
        StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("fr_regs_anuwmd")
        ).getBoolean(StringDecoder.decode("mredgnw_lbsee_raa"), false);
        // Falls back to 10 when the key is absent.
        retryCount = StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("suosc_ntfneoreii_")
        ).getInt(StringDecoder.decode("aa_rretatav"), 10);
        StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("fu_vinel")
        ).getInt(StringDecoder.decode("lkveaeleitl__vs"), 3);
        // The stored value is multiplied by 1000. With the fallback of 60 this gives 60000. Stored
        // values above 2147483 overflow int.
        refreshIntervalMs = StringDecoder.getStore(
                StringDecoder.decode("baes"),
                StringDecoder.decode("fu_vinel")).getInt(StringDecoder.decode("lkem_atsivit_e"), 60
                ) * 1000;
        showNewBadge = StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("fun_nim")
        ).getBoolean(StringDecoder.decode("fl__deaewlnohsoeacp_r"), false);
        showBanner = StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("kvieea_elp")
        ).getBoolean(StringDecoder.decode("insfowo_i_sthy"), false);
    }

    public static boolean isFeatureEnabled() {
        return StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("f_urleeevpi_nviw")
        ).getBoolean(StringDecoder.decode("t_lcyaepyimwaka__p"), true);
    }

    /**
     * Shares a store with getSyncMinutes but uses a different key. The default is 720.
     */
    public static int getCacheMinutes() {
        return StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("rgrdor_ned_ociitavee")
        ).getInt(StringDecoder.decode("rghodtvhic_nrgieioede_"), 720);
    }

    public static boolean isOfflineMode() {
        return StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("fo_chiufoctnr_eeoa_rcudrnn")
        ).getBoolean(StringDecoder.decode("ealneb"), false);
    }

    public static int getSyncMinutes() {
        return StringDecoder.getStore(
                StringDecoder.decode("baes"), StringDecoder.decode("rgrdor_ned_ociitavee")
        ).getInt(StringDecoder.decode("rgwrecdo_nhiivotidd_e"), 480);
    }
}
