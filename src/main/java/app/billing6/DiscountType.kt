package app.billing6

import com.squareup.wire.WireEnum

/**
 * Discount kind of a payment SKU (proto3 enum; 0 is the identity value). [DiscountTypeAdapter] reads it from the wire.
 */
enum class DiscountType(override val value: Int) : WireEnum {
    DISCOUNT_TYPE_NONE(0),
    DISCOUNT_TYPE_PERCENTAGE(1),
    DISCOUNT_TYPE_FIXED_AMOUNT(2),
}
