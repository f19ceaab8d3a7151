package app.payment.ui

/** Event bus message: the pay flow is left (PayResultHandler posts it on codes 4011/4012 before finishing the pay screen). */
class PayExitEvent
