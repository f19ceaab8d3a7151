package msgext

/** How an outgoing message was paid for; [code] is written to the message's extension. */
enum class SendWay(private val code: Int) {
    FromInputPanel(1),
    FromGift(2),
    FromPaid(3);

    fun code(): Int = code
}
