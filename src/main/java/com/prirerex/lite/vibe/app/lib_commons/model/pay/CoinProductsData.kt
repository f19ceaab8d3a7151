/*
 * Holds a Gson-deserialized coin product list with payment method details, and lets callers pick a
 * product id by index or flatten the payment methods into one comma-separated string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.pay

import com.prirerex.lite.vibe.app.lib_commons.services.pay.model.Product
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoinProductsData(
    @SerializedName(value = "reason")
    val reason: String = "",
    @SerializedName(value = "products")
    var coinProducts: List<Product> = mutableListOf(),
    @SerializedName(value = "pay_type_detail")
    val payTypeDetail: PayTypeDetail? = null,
    @SerializedName(value = "is_show")
    var isShow: Boolean = false,
    @SerializedName(value = "has_first_pay_product")
    var hasFirstPayProduct: Boolean = false,
    @SerializedName(value = "pay_type_tips")
    var payTypeTips: String = "",
):Serializable{
    // Falls back to the first product when the index is out of range
    private fun getProduct(index:Int):Product?{
        val list = coinProducts
        // A null or empty product list yields null here, so getProductId returns an empty string.
        if (list.isNullOrEmpty()) return null
        val product = if (index >= list.size){
            list.get(0)
        }else{
            list.get(index)
        }
        return product
    }

    fun getProductId(index:Int):String{
        return getProduct(index)?.productId ?: ""
    }


    /**
     * Each method becomes name_type_value, so two methods give "a_1_x,b_2_y"; with no pay type
     * detail the result is an empty string.
     */
    fun payMethod() = payTypeDetail?.payMethods?.joinToString(",") { "${it.name}_${it.type}_${it.value}" } ?: ""

}
