package events

/**
 * The outcome of a payment, posted on the event bus when the pay flow ends. success is whether it
 * went through; status is the pay flow's result code.
 */
class PaySuccessEvent(val success: Boolean, val status: Int = 0) {
    fun isSuccess(): Boolean = success
}
