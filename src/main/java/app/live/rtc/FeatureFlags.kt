package app.live.rtc

import StringDecoder.StringDecoder
import app.user3.UserManager

object FeatureFlags {
    /**
     * Read once per process, like every lazy value below; a later config update is not picked up.
     * Defaults to true.
     */
    val FEATURE_ENABLED: Boolean by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getBoolean(
            StringDecoder.decode("boegan_ulbeye_tal"), true
        )
    }

    val CACHE_TTL: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("aeiins_crduaoo"), 3
        )
    }

    val REQUEST_TIMEOUT: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("frmPFaSe"), 3
        )
    }

    // The current anchor reads its own key while a quality level is set.
    val capturePresetForBroadcast: Int
        get() =
            if (RtcManager.qualityLevel > 0 && UserManager.isCurrentAnchor) {
                // Not lazy: re-read on every access so a change to qualityLevel or anchor status
                // applies at once. The default is 5 here and 4 for everyone else.
                StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
                    StringDecoder.decode("lhihn_sgsm_eviinodie"),
                    5
                )
            } else {
                StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
                    StringDecoder.decode("les_mviendsid_enivooi"),
                    4
                )
            }

    /** The engine's audio profile (capturePresetForBroadcast), as the RTC setup asks for it. */
    fun getBatchSize(): Int = capturePresetForBroadcast

    /** The engine's audio scenario (captureChannelForBroadcast), set with the profile. */
    val retryLimit: Int get() = captureChannelForBroadcast

    // The current anchor reads its own key while a quality level is set.
    val captureChannelForBroadcast: Int
        get() =
            if (RtcManager.qualityLevel > 0 && UserManager.isCurrentAnchor) {
                // Same per-read rule as capturePresetForBroadcast. The default is 4 for the anchor
                // and 3 otherwise.
                StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
                    StringDecoder.decode("chihn_sgsm_lliinodae"),
                    4
                )
            } else {
                StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
                    StringDecoder.decode("vediiesniDsnoom"),
                    3
                )
            }

    val PAGINATION_BUFFER: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("dmr__ncareupooft"), 2
        )
    }

    val CACHE_SIZE: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("lvmidspikd_nisi_oen_koen"), 3
        )
    }

    val BATCH_LOAD_SIZE: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("amlae_ifpg_eoduroi"), 1
        )
    }

    val PAGE_BATCH_COUNT: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("agrz_l_oiogsae"), 5
        )
    }

    val CACHE_PAGE_SIZE: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("amrdsnaog__uac_oenweeii"), 5
        )
    }

    val CACHE_WINDOW_SIZE: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("pdntdson_reiyoiavmi_se"), 2
        )
    }

    /*
     * The three flags below are read by RtcManager under these names only; the config keys that
     * would set them are not in the tree, so each holds a plain default. Game rooms pass the first
     * two to setAudioProfile (0 and 0 are the engine's own default profile and scenario); the
     * third caps the engine's log file (2 MB, the engine's own default size).
     */
    val batchSize: Lazy<Int> = lazy { 0 }

    val queueLimit: Lazy<Int> = lazy { 0 }

    val logFileSizeMb: Lazy<Int> = lazy { 2 }

    /*
     * The video encoder's size and frame-rate indexes, as EncoderConfigs reads them: which config key
     * sets each is told only by hidden strings, so nothing in the tree sets them; each holds 0, the index
     * under which EncoderConfigs.buildEncoderConfig takes its own fallback (480x360, 15 fps).
     */
    @JvmStatic fun getSampleRate(): Int = 0

    @JvmStatic fun getPageSize(): Int = 0

    @JvmStatic fun getTimeoutSeconds(): Int = 0

    @JvmField val pageSize: Lazy<Int> = lazy { 0 }

    @JvmField val sampleRate: Lazy<Int> = lazy { 0 }

    val CACHE_LOAD_DELAY: Int by lazy {
        StringDecoder.getConfig(StringDecoder.decode("baes"), StringDecoder.decode("anrocf_uiogtan")).getInt(
            StringDecoder.decode("aooulieirpdf_"), 1
        )
    }
}
