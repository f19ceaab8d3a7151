package app.billing6

import com.squareup.wire.WireEnum

/**
 * State of a payment order (proto3 enum; 0 is the identity value). [OrderStatusAdapter] reads it from the wire.
 */
enum class OrderStatus(override val value: Int) : WireEnum {
    ORDER_STATUS_NONE(0),
    ORDER_STATUS_PENDING(10),
    ORDER_STATUS_PAID(20),
    ORDER_STATUS_CANCELLED(30),
    ORDER_STATUS_REFUNDED(40),
}
