package app.prefs3

import StringDecoder.StringDecoder
import android.content.Context
import app.context5.Flags
import prefs.PrefManager
import prefs.PreferenceStore

object AppPrefs {

    /**
     * Opened on first use of prefs, then shared by every caller of this object.
     */
    @JvmField
    val prefsLazy = lazy {
        PrefManager.getStore(StringDecoder.decode("cmoonm"), false)
    }

    @get:JvmName("prefsStore")
    val prefs: PreferenceStore by prefsLazy

    /** The same store, lazily, under the name the coin pay dialog reads it by. */
    val storage get() = prefsLazy

    /** The same store as [prefs], for callers that ask for it by getter (Java reaches it statically). */
    @JvmStatic
    fun getPrefs(): PreferenceStore = prefs

    /**
     * The gender number RankPanel's coin-rank row reads (the row takes it as its level badges' lower
     * bound). Nothing in the tree stores a gender number in these preferences, so it is 0: every
     * level badge shows.
     */
    @JvmStatic
    fun getGender(): Int = 0

    /**
     * Defaults to true when unset, like isAdsEnabled and isHapticEnabled.
     */
    @JvmStatic
    fun isMuteEnabled(): Boolean =
        prefs.getBoolean(StringDecoder.decode("sg_nudoeltog"), true)

    /**
     * The default comes from a Flags constant rather than a literal.
     */
    @JvmStatic
    fun isAutoPlay(): Boolean =
        prefs.getBoolean(StringDecoder.decode("egegsrea_t"), Flags.DISABLED_ALIAS3)

    fun isReminderSet(): Boolean =
        prefs.getBoolean(StringDecoder.decode("vlbennepa_"), false)

    fun isSoundEnabled(): Boolean =
        prefs.getBoolean(StringDecoder.decode("nvwfekr_iteroy"), Flags.ENABLED)

    fun isBannerClosed(): Boolean =
        prefs.getBoolean(StringDecoder.decode("wgeedlnub_b_baee"), false)

    /**
     * Uses the same key that isTipsShown reads, which stays false until this runs.
     */
    fun setTipsShown() {
        prefs.putBoolean(StringDecoder.decode("fr_tirssnewssioop_hmi"), true)
    }

    fun setSortOrder(value: Int) {
        // putInt takes the value before the key.
        prefs.putInt(value, StringDecoder.decode("k_hvcetmle_ta_ilyii"))
    }

    fun setVolumeLevel(value: Int) {
        prefs.putInt(value, StringDecoder.decode("pnodyesac_"))
    }

    fun setRefreshInterval(value: Int) {
        prefs.putInt(value, StringDecoder.decode("impci_er"))
    }

    // Same as the setters above, with the key given by the caller.
    fun putValue(value: Int, key: String) {
        prefs.putInt(value, key)
    }

    fun setMaxRetries(value: Int) {
        prefs.putInt(value, StringDecoder.decode("soescdyan_t"))
    }

    /** The value [setMaxRetries] stores (0 until one is stored). */
    val maxRetries: Int
        get() = prefs.getInt(StringDecoder.decode("soescdyan_t"), 0)

    @JvmStatic
    fun isVipActive(): Boolean =
        prefs.getBoolean(StringDecoder.decode("bidub_ge"), false)

    /**
     * Returns 0L when no time has been stored.
     */
    fun getLastSyncTime(): Long =
        prefs.getLong(StringDecoder.decode("lamal_t_essgletihsmc_i_t"), 0L)

    /**
     * Reads through Context with mode 0 (private), using the same decoded name as the store above
     * instead of going through PrefManager.
     */
    fun readStoredAccount(context: Context): String =
        context.getSharedPreferences(StringDecoder.decode("cmoonm"), 0)
            .getString(StringDecoder.decode("aeuuncgreln_pr_gatpa"), StringDecoder.decode(""))
            .toString()

    @JvmStatic
    fun isPrivacyAccepted(): Boolean =
        prefs.getBoolean(StringDecoder.decode("ctlhkl_amcacic_l"), false)

    /** Whether the swipe cards' first-card guide is switched off; nothing in the tree sets it (the guide shows until clicked). */
    @JvmStatic
    fun isGuideDisabled(): Boolean = false

    @JvmStatic
    fun isAdsEnabled(): Boolean =
        prefs.getBoolean(StringDecoder.decode("fthermescti__rtan"), true)

    @JvmStatic
    fun isTipsShown(): Boolean =
        prefs.getBoolean(StringDecoder.decode("fr_tirssnewssioop_hmi"), false)

    @JvmStatic
    fun getPlayCount(): Int =
        prefs.getInt(StringDecoder.decode("dlrseo_syhvihlaletdl_pe"), 0)

    fun isLowDataMode(): Boolean =
        prefs.getBoolean(StringDecoder.decode("he_lnmi_bsaase"), false)

    fun isNightMode(): Boolean =
        prefs.getBoolean(StringDecoder.decode("rbneaetol_o"), false)

    fun isAutoRotate(): Boolean =
        prefs.getBoolean(StringDecoder.decode("shlsetea__nonrceeb"), false)

    fun getBadgeCount(): Int =
        prefs.getInt(StringDecoder.decode("impci_er"), 0)

    fun isLocked(): Boolean =
        prefs.getBoolean(StringDecoder.decode("sncelbere_aah"), false)

    @JvmStatic
    fun isHapticEnabled(): Boolean =
        prefs.getBoolean(StringDecoder.decode("vnitalooi_grbgte"), true)

    /** The debug panel's mock switch state; no key or setter for it in the tree, so off. */
    @JvmStatic
    fun isMockEnabled(): Boolean = false

    /** The debug panel's overlay switch state; no key or setter for it in the tree, so off. */
    @JvmStatic
    fun isOverlayEnabled(): Boolean = false

    /** The debug panel's crash-report switch state; no key or setter for it in the tree, so off. */
    @JvmStatic
    fun isCrashReportEnabled(): Boolean = false
}
