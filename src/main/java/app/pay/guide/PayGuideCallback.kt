/*
 * Switches the fragment into its upload state whenever this callback is invoked.
 */
package app.pay.guide

class PayGuideCallback(val fragment: VideoUploadFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.showUploadState(true)
    }
}
