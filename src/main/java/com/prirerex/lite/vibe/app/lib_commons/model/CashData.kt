/*
 * Balance payload in which cash, specie and addCash arrive as strings, while totalSpecie and
 * silverBeans are numeric.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

data class CashData(
    val cash: String?,
    val specie: String?,
    @SerializedName("add_cash")
    val addCash: String?,
    @SerializedName("total_specie")
    val totalSpecie: Int,
    @SerializedName("silver_beans")
    val silverBeans: Long = 0L
)
