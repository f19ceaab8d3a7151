/*
 * Holds the anchor-side configuration read from JSON field names given by Gson's SerializedName
 * annotations, and exposes the tab and search switches as Boolean helpers. Each helper treats an
 * integer flag of exactly 1 as "on", so 0, any other value or a missing tab section reads as off.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import app.svga.CommonUtils.hasAppJoint

import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.google.gson.annotations.SerializedName

/**
 * Most nested sections are nullable or have defaults, while privateCallConfig, privateRoomConfig
 * and trader have none, so callers can read those three without null checks.
 */
data class AnchorConfigData(
    @SerializedName("private_call_config")
    val privateCallConfig: PrivateCallConfig,
    @SerializedName("private_room_config")
    val privateRoomConfig: PrivateRoomConfig,
    @SerializedName("cdn_domain")
    val cdnDomains: String? = null,
    @SerializedName("gift_runway_config")
    val giftRunwayConfig: GiftRunwayConfig?=null,
    @SerializedName("user_level_effect_second")
    val userLevelEffectSecond: Int = 0,
    @SerializedName("show_search")
    val showSearch: Int = 0,
    @SerializedName("decoration_config")
    val decorationConfig: List<DecorationConfig>? = null,
    @SerializedName("package_items")
    val personalDecorations: PersonalDecorationsData? = null,
    @SerializedName("withdraw_config")
    val withDrawConfig: WithDrawConfig? = null,
    @SerializedName("invite_reward_enable")
    val inviteRewardEnable: Boolean? = false,
    @SerializedName("tab_config")
    val tabConfig: TabConfig? = null,
    @SerializedName("money_jar")
    val moneyJar: MoneyJar? = null,
    @SerializedName("display_level_threshold")
    val displayLevelThreshold: Int = 0,
    @SerializedName("game_resources")
    val gameResources: List<GameResources>? = listOf(),
    @SerializedName("show_use_config")
    val showUseConfig: ShowUseConfig? = null,
    @SerializedName("client_live_config")
    val liveConfig: ClientLiveConfig? = null,
    @SerializedName("global_switch_config")
    val switchConfig: GlobalSwitchConfig? = null,
    @SerializedName("rank_config")
    val rankUpdateDateConfig: RankUpdateDateConfig?= null,
    @SerializedName("cash_level_config")
    val cashLevelList : List<LevelConfig>?= null,
    @SerializedName("specie_level_config")
    val specieLevelList : List<LevelConfig>?= null,
    @SerializedName("private_room_function")
    val privateRoomFunction: Boolean = false,
    @SerializedName("intimacy_anchor_config")
    val intimacyAnchorConfig: IntimacyAnchorConfig?=null,
    @SerializedName("im_notify_config")
    val imNotifyConfig: ImNotifyConfig?=null,
    @SerializedName("im_filter_list")
    val imFilterList: List<String>? = null,
    @SerializedName("im_config")
    val imConfig: ImConfig?=null,
    @SerializedName("im_contacts_tag")
    val imContactsTag: List<ImContactsTag>?=null,
    @SerializedName("chat_room_config")
    val chatRoomConfig: ChatRoomConfig? = null,
    @SerializedName("album_config")
    val albumConfig: AlbumConfig? = null,
    @SerializedName("customer_seat_list")
    val customerSeatList: List<String> = mutableListOf(),
    @SerializedName("outbound_call_config")
    val outboundCallConfig: OutboundCallConfig? = null,
    @SerializedName("customer_entry_icon_key")
    val customerEntryIconKey: String? = "",
    val trader: Trader,
) {
    // A null tabConfig makes the safe call yield null, and null == 1 is false, so the tab stays
    // hidden; a gameTab of 2 is also hidden.
    fun showGameTab(): Boolean {
        return tabConfig?.gameTab == 1
    }

    // Follows the same rule as the game tab: only a liveTab of 1 shows it.
    fun showLiveTab(): Boolean {
        return tabConfig?.liveTab == 1
    }

    // Needs both momentTab == 1 and hasAppJoint(); because && short-circuits, hasAppJoint() is not
    // called when the flag is not 1.
    fun showMomentTab(): Boolean {
        return tabConfig?.momentTab == 1 && hasAppJoint()
    }

    // Shows the party tab only for a partyTab of exactly 1, and hides it when tabConfig is null.
    fun showPartyTab(): Boolean {
        return tabConfig?.partyTab == 1
    }

    // Reads privateRoomTab, a value separate from the privateRoomFunction field on this class.
    fun showPrivateTab(): Boolean {
        return tabConfig?.privateRoomTab == 1
    }

    // showSearch defaults to 0, so when no value is set in the constructor this returns false.
    fun haveShowSearch(): Boolean {
        return showSearch == 1
    }
}
