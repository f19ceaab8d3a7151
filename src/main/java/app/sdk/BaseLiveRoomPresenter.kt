package app.sdk

/**
 * The switch SdkController reads once at construction to pick its pay path (set: the Google Play
 * billing path; clear: the pay SDK path). Nothing in the tree sets it, so it stays clear; callers
 * that need one path set SdkController.enabled themselves (PaymentDialog does).
 */
object BaseLiveRoomPresenter {
    @JvmField
    var hostActivity: Boolean = false
}
