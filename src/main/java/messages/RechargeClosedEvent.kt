package messages

/** Posted on the app's event bus when the recharge dialog opened from the VIP page is closed. */
class RechargeClosedEvent
