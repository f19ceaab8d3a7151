/*
 * Holds the parameters of one payment request in a serializable data class: the product list, the
 * chosen product id, scene, target user, type codes and flags. findDisplayCoins looks up the
 * chosen id in that list, and toString writes every field into one labelled string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import FieldFormatter.BuilderAppender
import app.dispatch4.FieldAppender
import app.livecall.TextBuilders
import StringDecoder.StringDecoder
import androidx.compose.runtime.fI

import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

import java.io.Serializable

/**
 * Because this class is java.io.Serializable, the types of all its non-transient properties,
 * CoinProductsData and EventScene included, must also be serializable, or writing the object
 * throws NotSerializableException. needPayInterruptEvent and webScene are var, so they can change
 * after construction, and the data-class equals and hashCode also change because they read them.
 */
data class PaymentParamModel(
    val payTagId:String,
    val productId:String="",
    val productsData: CoinProductsData,
    val payScene: EventScene=EventScene.UNKNOWN,
    val targetUid:String="",
    val liveGiftBagType :Int=0,
    val productType:String=StringDecoder.decode("tnyeocpi_"),
    val wType:String=StringDecoder.decode("ceonapig_"),
    val payActType:Int=0,
    val directPay: Boolean=false,
    val callChannelId:String="",
    var needPayInterruptEvent:Boolean = false,
    val couponId:String="",
    var webScene:String="",
    val customCoins:Int=0,
    /** Which recharge screen started the payment (the confirm dialog sends its source index). */
    val sourceType:Int=0
):Serializable{
    /**
     * Returns displayCoins of the first product whose productId equals this model's productId. If
     * productId is empty, the predicate is false for every item and nothing is found. Calling
     * toString() on the null result then gives the text "null", not a Kotlin null, so productId ""
     * returns "null".
     */
    fun findDisplayCoins (): String{
        val contentCoins = productsData.coinProducts.find {
             productId.isNotEmpty() && it.productId == productId
        }
        return contentCoins?.displayCoins.toString()
    }
    override fun toString(): String {
        // Field labels are kept encoded and decoded at runtime
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("PalItedramdaoypPgyMm(aneTa="))
        FieldAppender.appendField(builder, payTagId, ",tdrpoc=du I")
        FieldAppender.appendField(builder, productId, ",tpaur=a dDsotc")
        builder.append(productsData)
        builder.append(StringDecoder.decode(",ncSe=apey "))
        builder.append(payScene)
        builder.append(StringDecoder.decode(",Ugatrt=de i"))
        FieldAppender.appendField(builder, targetUid, ",fei=BiyaGetTl gvp")
        BuilderAppender.appendInt(builder, liveGiftBagType, ",treTudcpp yo=")
        FieldAppender.appendField(builder, productType, ", Tepw=y")
        FieldAppender.appendField(builder, wType, ",Ty ep=atcpyA")
        BuilderAppender.appendInt(builder, payActType, ",Peidrt=yc a")
        fI.appendFlagAndLabel(builder, directPay, ",a nldehCnIacll=")
        FieldAppender.appendField(builder, callChannelId, ",yp nvduereEI=erettaPntn")
        fI.appendFlagAndLabel(builder, needPayInterruptEvent, ",Iopn=ocdu ")
        FieldAppender.appendField(builder, couponId, ",ncSe=eweb ")
        FieldAppender.appendField(builder, webScene, ",Cusootmnc is=")
        // customCoins goes last, along with the closing ')'.
        return TextBuilders.appendLast(builder, customCoins, ')')
    }




}
