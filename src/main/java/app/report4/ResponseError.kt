package app.report4

/**
 * Why ResponseDispatcher could not dispatch a backend response or notification; handed to its
 * onError with the message. Listed in the order the dispatcher first names them; the
 * callers read only the constant itself.
 */
enum class ResponseError {
    RSP_CONTROL_PARSE,
    NOTIFY_DATA_PARSE,
    UNKNOWN_MESSAGE_TYPE,
    DATA_LENGTH,
    RSP_CONTROL_LENGTH;

    /** The type the error report (ElementEvent) sends: the constant's name (the tree gives no other text). */
    val label: String
        get() = name
}
