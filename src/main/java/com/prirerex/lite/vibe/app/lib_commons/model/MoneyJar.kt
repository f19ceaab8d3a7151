package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The money jar of the anchor config (AnchorConfigData.moneyJar): whether the party and game rooms
 * show it (ConfigFetcher stores both flags), and the rate and currency of the specie it pays in
 * (StartupDialogFlow compares specieCurrency with a CurrencyType value).
 */
data class MoneyJar(
    @SerializedName("is_show_party_room_money_jar")
    val isShowPartyRoomMoneyJar: Boolean = false,
    @SerializedName("is_show_game_room_money_jar")
    val isShowGameRoomMoneyJar: Boolean = false,
    @SerializedName("specie_rate")
    val specieRate: Float = 0f,
    @SerializedName("specie_currency")
    val specieCurrency: Int = 0,
) : Serializable
