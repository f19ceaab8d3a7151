package app.model.data

/** Event bus message: A payment flow finished. */
class PayFinishEvent
