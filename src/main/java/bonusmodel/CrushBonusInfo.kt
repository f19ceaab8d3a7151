package bonusmodel

/**
 * The crush bonus the photo wall offers (SelnoRelStateCollector): whether its list is shown, the
 * time left ([countdown]; none means no bonus running) and the tag the image chooser opens with.
 * Gson model; the field names are the callers' (the tree gives no JSON keys).
 */
data class CrushBonusInfo(
    val isShow: Boolean = false,
    val countdown: BonusCountdown? = null,
    val tag: String? = null,
)
