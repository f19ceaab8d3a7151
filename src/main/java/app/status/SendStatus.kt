package app.status

/**
 * How a gift send is made; [label] is the value the send request carries as its give method. The
 * combo constants (a long press, a tap on the combo button) are numbered after Normal in the order
 * the combo send (GiftSendCoroutine) first names them; no server here reads the value.
 */
enum class SendStatus {
    Normal,
    ComboLongPress,
    ComboClick;

    fun label(): String = name.lowercase()
}
