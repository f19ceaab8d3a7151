/*
 * Holds a low-amount recharge offer parsed from JSON. updateSec turns its relative effective
 * seconds into an absolute end time in milliseconds, and it must run once after parsing.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import FieldFormatter.BuilderAppender
import StringDecoder.StringDecoder
import ToStringHelper.IntFieldAppender
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayMethod
import com.google.gson.annotations.SerializedName

/**
 * 低额度充值优惠活动
 * @property callTime 通话时间
 * @property actActive 通话优惠活动是否在活动
 * @property payMethods 活动支持的支付方式
 * @property effectiveSec 活动具体到毫秒的结束时间戳
 */
class LowPayAct(
    @SerializedName("lpfr_act_call_time") var callTime: Int = 0,
    @SerializedName("lpfr_act_active") var actActive: Int = 0,
    @SerializedName("lpfr_allow_pay_method") var payMethods: MutableList<PayMethod> = mutableListOf(),
    @SerializedName("lpfr_act_effective_sec") var effectiveSec: Long = 0L,
    @SerializedName("lpfr_act_type") var lowPriceRechargeActType: Int = 0,
){
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("LtmAic=aaoTlePc(wly"))
        BuilderAppender.appendInt(builder, callTime, ",iAcatt=ec v")
        BuilderAppender.appendInt(builder, actActive, ",ieScf=c eevfet")
        // Only callTime, actActive and effectiveSec are written; payMethods and
        // lowPriceRechargeActType are left out.
        return IntFieldAppender.appendAndClose(builder, effectiveSec, ')')
    }

    /**
     * A positive value becomes now plus that many seconds in milliseconds, so 60 gives now +
     * 60000, while zero or less becomes 0. A second call would treat the stored milliseconds as
     * seconds.
     */
    fun updateSec(){
        val sec = effectiveSec
        effectiveSec = if (sec > 0L){
            System.currentTimeMillis() + sec * 1000
        }else{
            0L
        }
    }
}
