/*
 * One purchase with product, times, amounts, order text and optional package item.
 */
package app.gift4

import app.constants2.AvatarTag
import app.gift4.GiftBonusType as ChatViewModel
import com.prirerex.lite.vibe.app.data.model.user.PackageItem

/**
 * Only checked is a var, defaulting to false, so it toggles in place without copying.
 */
data class PurchaseRecord(
    val product: AvatarTag?,
    val createdTime: Long,
    val updatedTime: Long,
    val shippingInfo: ChatViewModel,
    val amount: Long,
    val discountAmount: Long,
    val orderNo: String?,
    val remark: String?,
    val contact: String?,
    val packageItem: PackageItem?,
    var checked: Boolean = false
)
