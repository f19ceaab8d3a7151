/*
 * Gson-mapped, Serializable description of a bag item's resources. avatarFrameUrl and chatFrame
 * return rscUrl and chatFrameRsc only while canWear is true, and null otherwise, so an expired
 * item yields no frame. canWear treats an expireAt of 0 as never expiring. For any other value it
 * compares expireAt with the offset-adjusted current time in seconds and logs the inputs and the
 * result.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.bag

import app.dispatch4.FieldAppender

import StringDecoder.StringDecoder

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import app.calltask.AppConfig

import app.core4.Logger

import unnamed.LogHelper

import LongAppenders.AppBootstrap

data class BagResItem(
    @SerializedName("item_name")
    val name: String? = null,
    @SerializedName("item_rsc_type")
    val rscType: String? = null, // svga etc.
    @SerializedName("item_display_url")
    val icon: String? = null,
    @SerializedName("item_anim_url")
    val animUrl: String? = null,
    @SerializedName("item_rsc_url")
    var rscUrl: String? = null,
    @SerializedName("expire_at")
    val expireAt: Long = 0,
    @SerializedName("chat_frame_rsc")
    val chatFrameRsc: ChatFrameRsc? = null,
) : Serializable {
    /**
     * Re-evaluated on every read, so the same object can return a URL now and null after expiry.
     */
    val avatarFrameUrl: String?
        get() {
            return if (canWear()) {
                rscUrl
            } else {
                null
            }
        }

    val chatFrame: ChatFrameRsc?
        get() {
            return if (canWear()) {
                chatFrameRsc
            } else {
                null
            }
        }

    fun canWear(): Boolean {
        // An expireAt of 0 means no expiry, so the item is wearable without a clock check or a log
        // line.
        if(expireAt == 0L) {
            return true
        }
        // current time in seconds, shifted by the configured time offset
        val now = (System.currentTimeMillis() + AppConfig.timeOffset) / 1000
        // The bound is inclusive: with expireAt 1000 and now 1000 the item is still wearable, and
        // it stops at now 1001.
        val canWear = expireAt >= now
        // Builds one log line from the result, offset, expireAt and now, then logs it with the
        // item name.
        val logger = Logger
        val tag = StringDecoder.decode("BetmgseaIR")
        val builder = StringBuilder()
        FieldAppender.appendFlag("ira=CWnsea", builder, canWear, " =fxmiieT")
        AppBootstrap.appendLong(builder, AppConfig.timeOffset, " tA=xrieep")
        AppBootstrap.appendLong(builder, expireAt, " wo=n")
        AppBootstrap.appendLong(builder, now, " aen=m")
        LogHelper.appendAndLog(builder, name, logger, tag)
        return canWear
    }

    /**
     * Only these two exact lowercase types count as animated; null or any other value is treated
     * as static.
     */
    fun isAnim(): Boolean {
        return rscType == "svga" || rscType  == "mp4"
    }
}
