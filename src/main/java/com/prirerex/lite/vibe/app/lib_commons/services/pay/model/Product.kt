/*
 * Models one purchasable product read from JSON, with @SerializedName mapping snake_case keys onto
 * fields, and turns its price data into display text. Every formatter prefers skuPrice with
 * priceAMountMicros and uses originAmount with unitSymbol only when skuPrice is null. The two
 * discount formatters fall back to formatPriceText when the skuPrice path throws. The extends JSON
 * becomes a ProductExtend only when productExtend is read.
 */
package com.prirerex.lite.vibe.app.lib_commons.services.pay.model

import FieldFormatter.BuilderAppender
import app.livecall.DebugFieldFormatter.TextBuilders
import LongAppenders.AppBootstrap
import StringDecoder.StringDecoder
import app.dispatch4.FieldAppender
import app.core4.Logger
import app.json2.JsonHelper
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

open class Product : Serializable {

    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * Unannotated, so Gson matches it by field name; unit, label, gpUnUsable, extends,
     * priceAMountMicros, skuPrice and fromCache are matched the same way.
     */
    var coins: Int = 0

    @SerializedName("extra_give_coins")
    var extraGiveCoins: Int = 0

    @SerializedName("extra_give_coins_cd")
    var extraGiveCoinsCd: Int = 0

    @SerializedName("show_cd")
    var showCd: Boolean = false

    @SerializedName("reason")
    var reason: String? = null
        private set

    /**
     * Gson sets the backing field directly, so a null or missing key leaves it null and this
     * getter substitutes the decoded fallback on every read; payAmount, productId, originAmount,
     * unit, label and unitSymbol use the same getter.
     */
    @SerializedName("mid")
    var mid: String? = null
        get() = field ?: StringDecoder.decode("")

    @SerializedName("pay_amount")
    var payAmount: String? = null
        get() = field ?: StringDecoder.decode("")

    @SerializedName("product_id")
    var productId: String? = null
        get() = field ?: StringDecoder.decode("")

    @SerializedName("origin_amount")
    var originAmount: String? = null
        get() = field ?: StringDecoder.decode("")

    var unit: String? = null
        get() = field ?: StringDecoder.decode("")

    var label: String? = null
        get() = field ?: StringDecoder.decode("")

    @SerializedName("is_popular")
    var isPopular: Boolean = false

    @SerializedName("product_name")
    var productName: String = StringDecoder.decode("")

    @SerializedName("card_type")
    var cardType: String = StringDecoder.decode("")

    var gpUnUsable = false

    var extends: String? = null

    @SerializedName("coupon_id")
    var couponId: String = StringDecoder.decode("")

    @SerializedName("level")
    var level: Int = 0
        private set

    /**
     * Non-null by default, yet a JSON null can still store null here, hence the isNullOrEmpty
     * check in formatDiscountAmountText.
     */
    @SerializedName("discount")
    var discountPercent: String? = StringDecoder.decode("")

    @SerializedName("discount_type")
    var discountType: Int = 0

    /**
     * The formatters divide this by 1,000,000, so 4,990,000 becomes 4.99.
     */
    var priceAMountMicros: Long = 0

    var skuPrice: String? = null

    @SerializedName("unit_symbol")
    var unitSymbol: String? = null
        get() = field ?: StringDecoder.decode("")

    @SerializedName("sdk_pay_gift_coins")
    var freeCoins: Int = 0
        private set

    @SerializedName("display_coins")
    var displayCoins: Int = 0

    @SerializedName("free_call_card_nums")
    var freeCallCardNum: Int = 0
        private set

    @SerializedName("product_type")
    var productType: String = StringDecoder.decode("")

    @SerializedName("gift_gems")
    var giftGems: Int = 0
        private set

    @SerializedName("display_gift_gems")
    var displayGiftGems: Int = 0
        private set

    var fromCache: Boolean = false

    @SerializedName("split_coins_x")
    var splitCoinsX: Int = 0

    @SerializedName("split_coins_y")
    var splitCoinsY: Int = 0

    @SerializedName("cf_rate")
    var cfRate: Float = 0f

    /**
     * Round-trips originAmount through Double, so "4.990" becomes "4.99" and "5" becomes "5.0"; a
     * null or non-numeric amount yields the decoded fallback.
     */
    val originPayAmount: String
        get() {
            return originAmount?.toDoubleOrNull()?.toString() ?: StringDecoder.decode("")
        }

    /**
     * Multiplies the price by f. With skuPrice set, the result is the decoded pattern's matches in
     * skuPrice joined together, followed by priceAMountMicros / 1,000,000 times f, so 4,990,000
     * micros with f = 0.8 formats 3.992. Without skuPrice it formats originPayAmount times f after
     * unitSymbol.
     */
    fun discountFormatPrice(f: Float): String {
        val skuPrice = skuPrice
        if (skuPrice != null) {
            try {
                val sy = StringDecoder.decode("[^0-9.]").toRegex().findAll(skuPrice)
                    .map { it.value }
                    .joinToString(StringDecoder.decode(""))
                val localPrice = priceAMountMicros / 1000000f

                Logger.d(
                    StringDecoder.decode("xhs-log"), StringDecoder.decode("d sinc eiurpoct") + sy +
                            " " + localPrice + " " + f
                )

                // Formatting uses the default locale, so separators follow the device; an
                // exception here or above is caught and the result becomes formatPriceText().
                return sy + String.format(
                    Locale.getDefault(),
                    StringDecoder.decode("%.f2"),
                    localPrice * f
                )
            } catch (e: Exception) {
                Logger.d(
                    StringDecoder.decode("xhs-log"), StringDecoder.decode("fro rp eaorermcir t") +
                            e
                )
                return formatPriceText()
            }
        }
        val originPayAmount = originPayAmount
        return if (originPayAmount.isEmpty())
            unitSymbol.toString()
        else
            "$unitSymbol${
                String.format(
                    Locale.getDefault(),
                    StringDecoder.decode("%.f2"),
                    originPayAmount.toFloat() * f
                )
            }"
    }

    val shortPayAmount: String
        get() = payAmount ?: StringDecoder.decode("")

    /**
     * Recovers the pre-discount price by dividing by discountPercent instead of multiplying: "0.8"
     * with 3,992,000 micros gives 3.992 / 0.8 = 4.99 before formatting. Otherwise it follows the
     * same skuPrice-first branching as discountFormatPrice, and a null or empty discountPercent
     * returns the decoded fallback at once.
     */
    fun formatDiscountAmountText(): String {
        if (discountPercent.isNullOrEmpty()) return StringDecoder.decode("")
        val skuPrice = skuPrice
        if (skuPrice != null) {
            try {
                val sy = StringDecoder.decode("[^0-9.]").toRegex().findAll(skuPrice)
                    .map { it.value }
                    .joinToString(StringDecoder.decode(""))
                val localPrice = priceAMountMicros / 1000000f
                Logger.d(
                    StringDecoder.decode("xhs-log"), StringDecoder.decode("v tiiran ucpd ioc edrcsp")
                            + sy + " " + localPrice + " " + discountPercent
                )
                // A non-numeric discountPercent throws NumberFormatException here, which the catch
                // turns into formatPriceText().
                return sy + String.format(
                    Locale.getDefault(),
                    StringDecoder.decode("%.f2"),
                    localPrice / (discountPercent?.toFloat() ?: 0.5F)
                )
            } catch (e: Exception) {
                Logger.d(
                    StringDecoder.decode("xhs-log"), StringDecoder.decode("fiprtdr r cep  r aoecomrariv")
                            + e.toString()
                )
                return formatPriceText()
            }
        }
        val originPayAmount = originPayAmount
        return if (originPayAmount.isEmpty())
            unitSymbol.toString()
        else
            "$unitSymbol${
                String.format(
                    Locale.getDefault(),
                    StringDecoder.decode("%.f2"),
                    originPayAmount.toFloat() / (discountPercent?.toFloat()
                        ?: 0.5F)
                )
            }"
    }

    /**
     * Returns skuPrice unchanged when set; otherwise unitSymbol followed by originPayAmount, so
     * "$" and "4.99" give "$4.99".
     */
    fun formatPriceText(): String {
        return skuPrice ?: "$unitSymbol${originPayAmount}"
    }

    /**
     * Appends each field after a decoded string, some through the BuilderAppender, AppBootstrap
     * and FieldAppender helpers. It returns what TextBuilders.finishWithInt makes of the builder,
     * level and ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Pitc(=dodur"))
        BuilderAppender.appendInt(builder, id, ",ierfeo=sC n")
        BuilderAppender.appendInt(builder, freeCoins, ",= eosrna")
        builder.append(reason)
        builder.append(StringDecoder.decode(",tdrpoc=du I"))
        builder.append(productId)
        builder.append(StringDecoder.decode(",sd=eet nx"))
        builder.append(extends)
        builder.append(StringDecoder.decode(",uAapyo=tm n"))
        builder.append(payAmount)
        builder.append(StringDecoder.decode(",Aouir=t gominn"))
        builder.append(originAmount)
        builder.append(StringDecoder.decode(",md =i"))
        builder.append(mid)
        builder.append(StringDecoder.decode(", unit="))
        builder.append(unit)
        builder.append(StringDecoder.decode(",MrciicA=torpensou M"))
        AppBootstrap.appendLong(builder, priceAMountMicros, ",crPi=kseu ")
        builder.append(skuPrice)
        builder.append(StringDecoder.decode(",mi lo=nySubt"))
        builder.append(unitSymbol)
        builder.append(StringDecoder.decode(",treNudcmp ao="))
        FieldAppender.appendText(builder, productName, ",mGte=igsf ")
        BuilderAppender.appendInt(builder, giftGems, ",ysa=iieflpGGd tsm")
        BuilderAppender.appendInt(builder, displayGiftGems, ", elel=v")
        return TextBuilders.finishWithInt(builder, level, ')')
    }

    /**
     * Exact, case-sensitive match against two productType codes.
     */
    fun isLowPayType(): Boolean {
        return productType == "1_1800" || productType == "1_3600"
    }

    fun sevenPayGuide(): Boolean {
        return productType == "2_4050"
    }

    fun vipType(): Boolean {
        return productType == "type_vip"
    }

    // Parsed from [extends] on first access and kept until replaced.
    var productExtend: ProductExtend? = null
        get() {
            // A cached value wins, so editing extends after the first parse leaves the old
            // ProductExtend in place.
            if (field != null) {
                return field
            }
            val extendsJson = extends
            // Nothing is cached here, so a later read parses again once extends is filled.
            if (extendsJson.isNullOrEmpty()) {
                return null
            }
            // If JsonHelper returns null the field stays null and the next read parses again.
            field = JsonHelper.fromJson(ProductExtend::class.java, extendsJson)
            return field
        }

}
