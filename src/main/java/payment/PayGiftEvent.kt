package payment

/** Posted on the app bus when a gift payment is made from a call; the call chat reports it. */
class PayGiftEvent
