package app.payment.ui

/**
 * Posted by PaymentDialog when the server refuses an order for its order limits (error codes 4011 / 4012) and the
 * dialog closes. Nothing in the tree subscribes to it yet.
 */
class OrderLimitEvent
