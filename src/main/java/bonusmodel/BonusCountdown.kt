package bonusmodel

/** The time left of the crush bonus, in seconds (the photo wall's list counts it down). */
data class BonusCountdown(val remainingSeconds: Int = 0)
