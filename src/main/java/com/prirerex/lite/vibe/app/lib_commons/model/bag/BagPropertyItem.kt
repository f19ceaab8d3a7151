/*
 * Gson-mapped bag entry whose mutable flags each report changes through the onChanged callback,
 * passing it a name decoded by StringDecoder. expireTimeStr turns remainSec into display text.
 * Zero or negative seconds give fixed strings; otherwise the text shows the largest unit (days,
 * hours or minutes) with a positive count. Gson writes fields by reflection rather than through
 * setters, so parsing raises no callbacks. Only assignments made after onChanged is set are
 * reported.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.R
import com.google.gson.annotations.SerializedName

import app.dialog.internal.CountFormatter
import app.dialog.internal.GameLobbyList

import app.core4.AppResources

import ComposeUtils.AppUtils

class BagPropertyItem(
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("remain_sec")
    val remainSec: Int = 0,
    @SerializedName("item")
    val resItem: BagResItem? = null,
    @SerializedName("unique_id")
    val uniqId: String? = null,
) {
    @SerializedName("status")
    var wearing: Int = 0
        set(value) {
            // Each setter stores the value before notifying, so a listener that reads the property
            // sees the new value.
            field = value
            onChanged?.invoke(StringDecoder.decode("wearing"))
        }
    @SerializedName("lock_status")
    var lockStatus: Int = 0
        set(value) {
            field = value
            onChanged?.invoke(StringDecoder.decode("lutsctSoak"))
        }
    var isSelect = false
        set(value) {
            field = value
            onChanged?.invoke(StringDecoder.decode("iseceStl"))
        }

    @SerializedName("is_new")
    var newRes:Boolean =false
        set(value) {
            field = value
            onChanged?.invoke(StringDecoder.decode("nweesR"))
        }
    val expireTimeStr: String
        get() {
            val sec = remainSec
            // Zero and negative remainders map to fixed resource strings before any unit
            // conversion is done.
            if (sec == 0) {
                return AppResources.getString(R.string.lzg)
            }
            if(sec < 0) {
                return AppResources.getString(R.string.jnj)
            }
            // One seconds-based count is scaled to days, hours and minutes; only one of these is
            // returned.
            val forma = CountFormatter(sec.toLong(), GameLobbyList.Second)
            val day = AppUtils.scaleDimension(forma, GameLobbyList.Day)
            val hour = AppUtils.scaleDimension(forma, GameLobbyList.Hour)
            val min = AppUtils.scaleDimension(forma, GameLobbyList.Minute)
            // A minute count of zero or less is forced to 1, so the minute fallback never shows
            // zero.
            if (min.count <= 0) {
                min.count = 1
            }
            // The day count wins if positive, then the hour count; minutes are used only when both
            // are zero or less.
            return if (day.count > 0) {
                day.format()
            } else if (hour.count > 0) {
                hour.format()
            } else {
                min.format()
            }

        }

    @SerializedName("require_level")
    var requireLevel:Int = 0
        set(value) {
            field = value
            onChanged?.invoke(StringDecoder.decode("reruqiLleeev"))
        }
    /**
     * Only status 1 counts as worn; the default 0 and any other value mean not worn.
     */
    fun isNowWearing():Boolean {
        return wearing == 1
    }

    /**
     * Only lock_status 1 counts as locked; any other value, including the default 0, is unlocked.
     */
    fun isLock(): Boolean {
        return lockStatus == 1
    }
    /**
     * Listener called by each custom setter above; while it is null, changes go unreported.
     */
    var onChanged: ((String) -> Unit)? = null
}
