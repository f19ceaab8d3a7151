package app.core4

import app.ui12.KvStore
import StringDecoder.StringDecoder

/**
 * The home screen's tabs (the name the tab controller and its neighbours import).
 *
 * Each tab has a stable [name] and a [key]: the value the tab settings and the start-up tab choice
 * name it by (HomeTabsController maps the stored value back to a tab with the same scrambled
 * literals used here); a tab those never name is keyed by its name. [ordinal] is the tab's place
 * in the declaration order.
 */
sealed class GiftViewModel(val name: String, private val encodedKey: String?) {

    object SelnoRel : GiftViewModel("SelnoRel", "ilala_emwg")
    object SelnoRelMain : GiftViewModel("SelnoRelMain", null)
    object SelnoRelNearby : GiftViewModel("SelnoRelNearby", "ilylaewgbrm_n_eaa")
    object SelnoRelCountry : GiftViewModel("SelnoRelCountry", "ilray_gncw_luamoet")
    object SelnoRelChoose : GiftViewModel("SelnoRelChoose", "ilelahwgsom_c_eoa")
    object SelnoRelTag : GiftViewModel("SelnoRelTag", "ilgalw_atam_eg")
    object Message : GiftViewModel("Message", "message")
    object Me : GiftViewModel("Me", "me")
    object Edit : GiftViewModel("Edit", "edti")
    object Video : GiftViewModel("Video", "vedoi")
    object LiveWall : GiftViewModel("LiveWall", "llieawvl_")
    object IxbeNia : GiftViewModel("IxbeNia", null)
    object LiveAndIxbeNia : GiftViewModel("LiveAndIxbeNia", null)
    object AnchorTask : GiftViewModel("AnchorTask", null)
    object VideoRecordUpload : GiftViewModel("VideoRecordUpload", null)
    object Follow : GiftViewModel("Follow", null)
    object Nearby : GiftViewModel("Nearby", "nabeyr")
    object Popular : GiftViewModel("Popular", "popular")
    object Match : GiftViewModel("Match", "mctha")
    object NearbyGroup : GiftViewModel("NearbyGroup", "nryrabgpu_eo")
    object DynamicSquare : GiftViewModel("DynamicSquare", "dsarqci_anyume")
    object MeetMatch : GiftViewModel("MeetMatch", "mcthem_eat")
    object FakeMatch : GiftViewModel("FakeMatch", "fcthkm_aae")
    object Invalid : GiftViewModel("Invalid", null)

    /** The value the settings name this tab by. */
    fun key(): String = encodedKey?.let { StringDecoder.decode(it) } ?: name

    /** The value stored as the current tab when this tab is the fallback. */
    fun defaultValue(): String = key()

    /** Place in the declaration order. */
    fun ordinal(): Int = all.indexOf(this)

    override fun toString(): String = name

    /** A stored setting read when asked. */
    class Setting(private val storeKey: String) {
        val value: String
            get() = KvStore.getString(storeKey, "")
    }

    /** A stored number setting read when asked. */
    class IntSetting(private val storeKey: String, private val fallback: Int) {
        val value: Int
            get() = KvStore.getInt(storeKey, fallback)
    }

    /** Hands back the store the tab settings live in (for any owner). */
    object Preferences {
        fun get(owner: Any?): KvStore = KvStore
    }

    companion object {
        val all: List<GiftViewModel> by lazy {
            listOf(
                SelnoRel, SelnoRelMain, SelnoRelNearby, SelnoRelCountry, SelnoRelChoose, SelnoRelTag,
                Message, Me, Edit, Video, LiveWall, IxbeNia, LiveAndIxbeNia, AnchorTask,
                VideoRecordUpload, Follow, Nearby, Popular, Match, NearbyGroup, DynamicSquare,
                MeetMatch, FakeMatch, Invalid,
            )
        }

        @JvmField val preferences: Preferences = Preferences

        /** The start-up tab chosen for anchors (a tab key; empty when none is set). */
        @JvmStatic fun anchorKey(): Setting = Setting("home_tab_anchor")

        /** The start-up tab chosen for other users (a tab key; empty when none is set). */
        @JvmStatic fun userKey(): Setting = Setting("home_tab_user")

        /** How long (seconds) the live tab keeps its list before selecting it again reloads it. */
        @JvmStatic fun refreshInterval(): IntSetting = IntSetting("live_tab_refresh_interval", 300)
    }
}
