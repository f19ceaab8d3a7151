package com.prirerex.lite.vibe.app.internal.controller

import android.os.Parcelable
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import StringDecoder.StringDecoder
import app.dispatch4.FieldAppender
import kotlinx.parcelize.Parcelize
import app.livecall.TextBuilders

/**
 * 支付入参
 *
 * @property orderId 订单ID
 * @property amount 金额
 * @property productId id
 * @property payScene 支付场景
 * @property oriPrice 原始价格
 * @property disPrice 折后价格
 * @property targetUid 目标uid
 * @property productType 充值档位类型
 * @property payTagId 充值档位标识ID
 */
@Parcelize
data class PayParam(
    val orderId: String,
    val amount: String,
    val productId: String,
    val payScene: EventScene,
    val oriPrice: String,
    val disPrice: String,
    val targetUid: String,
    val productType: String,
    val payTagId: String,
    val wType: String,
) : Parcelable {

    /**
     * Every field comes from a decoded constant and payScene is UNKNOWN. Only productType starts
     * from a non-empty encoded string.
     */
    constructor() : this(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        EventScene.UNKNOWN,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("tnyeocpi_"),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /** The pay currency the pay dialog's events report. Nothing in the tree fills it. */
    val currency: String
        get() = StringDecoder.decode("")

    /** The wallet type (wType) under the name the pay dialog's events use. */
    val walletType: String
        get() = wType

    /**
     * Replaces the data-class toString. payScene has no FieldAppender call, so its value goes in
     * directly and the following label is appended on its own line.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("P(=oyeaPdIardrarm"))
        FieldAppender.append(builder, orderId, ",= mnuato")
        FieldAppender.append(builder, amount, ",tdrpoc=du I")
        FieldAppender.append(builder, productId, ",ncSe=apey ")
        builder.append(payScene)
        builder.append(StringDecoder.decode(",crPi=roei "))
        FieldAppender.append(builder, oriPrice, ",crPi=ides ")
        FieldAppender.append(builder, disPrice, ",Ugatrt=de i")
        FieldAppender.append(builder, targetUid, ",treTudcpp yo=")
        FieldAppender.append(builder, productType, ",IaTg=apdy ")
        FieldAppender.append(builder, payTagId, ", Tepw=y")
        // wType is appended last, followed by the closing ')'.
        return TextBuilders.appendAndBuild(builder, wType, ')')
    }
}
