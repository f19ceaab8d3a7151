/*
 * Models the order response returned for a Google Play purchase, adding ten nullable string fields
 * to the status fields inherited from PayStatusResponse. Gson fills the fields by their serialized
 * JSON keys. The fields are also exposed through explicit getter methods, and setters exist only
 * for product id and SKU type. Equality, hashing and the text form all use the same ten fields.
 */
package app.billing3

import app.pay4.PayStatusResponse
import com.google.gson.annotations.SerializedName

class GooglePlayOrderResponse : PayStatusResponse() {

    @SerializedName("uid")
    @JvmField var uid: String? = null

    @SerializedName("mid")
    @JvmField var mid: String? = null

    @SerializedName("order_id")
    @JvmField var orderId: String? = null

    @SerializedName("amount")
    @JvmField var amount: String? = null

    @SerializedName("msg")
    @JvmField var msg: String? = null

    @SerializedName("checksum")
    @JvmField var checksum: String? = null

    @SerializedName("m_order_id")
    @JvmField var mOrderId: String? = null

    @SerializedName("product_id")
    @JvmField var productId: String? = null

    /**
     * Filled from the JSON key "sky_type", so a payload that uses any other key for the SKU type
     * leaves this null.
     */
    @SerializedName("sky_type")
    @JvmField var skuType: String? = null

    @SerializedName("unit")
    @JvmField var unit: String? = null

    /**
     * Compares only the ten fields declared here, with null equal to null, so two responses whose
     * inherited PayStatusResponse fields differ can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GooglePlayOrderResponse) return false

        if (uid != other.uid) return false
        if (mid != other.mid) return false
        if (orderId != other.orderId) return false
        if (checksum != other.checksum) return false
        if (amount != other.amount) return false
        if (msg != other.msg) return false
        if (mOrderId != other.mOrderId) return false
        if (unit != other.unit) return false
        if (productId != other.productId) return false
        if (skuType != other.skuType) return false

        return true
    }

    /**
     * Mixes the same ten fields as equals with the usual 31 multiplier, counting null as 0, so
     * equal responses hash alike; a response with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (mid?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (checksum?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (mOrderId?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (skuType?.hashCode() ?: 0)
        return result
    }

    /**
     * Product id and SKU type are the only fields with setters here, so they can be filled in
     * after parsing.
     */
    fun setProductId(pid: String?) {
        this.productId = pid
    }

    fun setSkuType(type: String?) {
        this.skuType = type
    }

    fun getUid(): String? = uid

    fun getMid(): String? = mid

    fun getOrderId(): String? = orderId

    fun getAmount(): String? = amount

    fun getMsg(): String? = msg

    fun getMOrderId(): String? = mOrderId

    fun getProductId(): String? = productId

    fun getSkuType(): String? = skuType

    fun getUnit(): String? = unit

    /**
     * The label reads OrderGooglePlayResponse rather than the class name, and the checksum is
     * included in plain text.
     */
    override fun toString(): String =
        "OrderGooglePlayResponse(uid=$uid, mid=$mid, orderId=$orderId, checksum=$checksum, amount=$amount, msg=$msg, mOrderId=$mOrderId, unit=$unit, productId=$productId, skuType=$skuType)"
}
