package payevents

/** Posted on the app's event bus when a payment has finished elsewhere: an open coin pay screen closes. */
class PaymentFinishEvent
