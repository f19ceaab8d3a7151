package paychannel

/**
 * The values the pay dialog (PaymentDialog) reports with each of its events: the pay tag, the
 * wallet type and the product of the payment, and the order id once the order exists. The last
 * constructor argument marks the values left at their defaults (empty text), as Kotlin's default
 * arguments do: bit 1 the pay tag, 2 the wallet type, 4 the product, 8 the order id.
 */
class PayTrackInfo(payTagId: String?, wType: String?, productId: String?, mask: Int) {
    var payTagId: String = if (mask and 1 != 0) "" else payTagId ?: ""
    var wType: String = if (mask and 2 != 0) "" else wType ?: ""
    var productId: String = if (mask and 4 != 0) "" else productId ?: ""
    var orderId: String = ""
}
