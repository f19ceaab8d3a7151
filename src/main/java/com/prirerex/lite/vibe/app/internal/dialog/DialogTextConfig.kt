/*
 * Models dialog texts with a title and three sections (lock, background and window), each having a
 * title, a content text and an enable flag. Gson's @SerializedName maps each property to a JSON
 * key. The constructor takes only the seven strings, and equals, hashCode and toString cover all
 * ten properties in the same order.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import strings.BooleanAppender as BooleanFieldAppender
import app.dispatch4.FieldAppender
import StringDecoder.StringDecoder
import app.util.HashCombiner
import com.google.gson.annotations.SerializedName

//Dialog文字配置
private class DialogTextConfig(
    title: String,
    lockTitle: String,
    lockContent: String,
    backgroundTitle: String,
    backgroundContent: String,
    windowTitle: String,
    windowContent: String,
) {
    @SerializedName("title")
    val title: String = title
    @SerializedName("lock_title")
    val lockTitle: String = lockTitle
    @SerializedName("lock_content")
    val lockContent: String = lockContent
    /**
     * Not a constructor parameter: objects built in code get true here, while an instance filled
     * by Gson from a lock_enable value can hold false. The same applies to backgroundEnable and
     * windowEnable.
     */
    @SerializedName("lock_enable")
    val lockEnable: Boolean = true
    @SerializedName("background_title")
    val backgroundTitle: String = backgroundTitle
    @SerializedName("background_content")
    val backgroundContent: String = backgroundContent
    @SerializedName("background_enable")
    val backgroundEnable: Boolean = true
    @SerializedName("window_title")
    val windowTitle: String = windowTitle
    @SerializedName("window_content")
    val windowContent: String = windowContent
    @SerializedName("window_enable")
    val windowEnable: Boolean = true

    /**
     * Each boolean adds 1231 for true and 1237 for false, the constants java.lang.Boolean.hashCode
     * uses. For example, with lockEnable true, 1231 is added to the combined lockContent result
     * before it is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = title.hashCode() * 31
        result = HashCombiner.combine(lockTitle, result, 31)
        result = (HashCombiner.combine(lockContent, result, 31) + (if (lockEnable) 1231 else 1237)) * 31
        result = HashCombiner.combine(backgroundTitle, result, 31)
        result = (HashCombiner.combine(backgroundContent, result, 31) + (if (backgroundEnable) 1231 else 1237)) * 31
        result = HashCombiner.combine(windowTitle, result, 31)
        return HashCombiner.combine(windowContent, result, 31) + (if (windowEnable) 1231 else 1237)
    }

    /**
     * Compares the ten properties in declaration order and returns false at the first mismatch.
     * These are the same fields hashCode uses, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogTextConfig) return false
        if (title != other.title) return false
        if (lockTitle != other.lockTitle) return false
        if (lockContent != other.lockContent) return false
        if (lockEnable != other.lockEnable) return false
        if (backgroundTitle != other.backgroundTitle) return false
        if (backgroundContent != other.backgroundContent) return false
        if (backgroundEnable != other.backgroundEnable) return false
        if (windowTitle != other.windowTitle) return false
        if (windowContent != other.windowContent) return false
        return windowEnable == other.windowEnable
    }

    /**
     * Writes the properties in declaration order, booleans through appendField, with windowEnable
     * closing the text with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Bnaeutatio(rtS=Dagkdtltrca"))
        FieldAppender.appendString(builder, title, ",tkolci=eT l")
        FieldAppender.appendString(builder, lockTitle, ",nottCkonl ec=")
        FieldAppender.appendString(builder, lockContent, ",ac el=onElbk")
        FieldAppender.appendField(builder, lockEnable, ",oer=natdgkuib Tcl")
        FieldAppender.appendString(builder, backgroundTitle, ",oeknctr=Cuabgdtnn o")
        FieldAppender.appendString(builder, backgroundContent, ",olgbr=dc aneanubEk")
        FieldAppender.appendField(builder, backgroundEnable, ",Tieiodwlw tn=")
        FieldAppender.appendString(builder, windowTitle, ",C nnttwooniwed=")
        FieldAppender.appendString(builder, windowContent, ",Ewboi=e dannlw")
        return BooleanFieldAppender.appendLast(builder, windowEnable, ')')
    }

}
