package app.report

/**
 * What an operator (a debug-mode account trying the fake video call) did with the call's video:
 * started it, stopped watching before the end, or watched it to the end.
 */
enum class OperatorAction {
    OPERATOR_USED,
    OPERATOR_STOP_WATCH,
    OPERATOR_TOTALLY_WATCHED,
}
