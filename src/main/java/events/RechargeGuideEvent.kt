package events

/**
 * Asks for the recharge guide: the coins the user is short of and the scene it comes from.
 */
class RechargeGuideEvent(val coins: Int, val scene: com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene)
