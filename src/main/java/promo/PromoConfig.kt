package promo

/** The activation (promo) dialog's switch (GameGuideController.showPromoDialog). */
object PromoConfig {
    /** Nothing in the tree sets it, so the dialog stays on. */
    @JvmStatic
    var enabled: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
