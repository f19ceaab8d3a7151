/*
 * Click handler that dismisses the given CmsBannerDialog when invoked.
 */
package app.live.ui

import android.view.View

class CmsDismissListener(
    private val dialog: CmsBannerDialog
) : Function1<View, Unit> {
    override fun invoke(click: View) {
        dialog.dismiss()
    }
}
