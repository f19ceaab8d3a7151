package closers

import android.view.View
import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonController

/** The promo dialog's close button: dismisses the controller's dialog. [code] tells the callers' uses apart. */
class PromoCloseClick(
    private val controller: DialogButtonController,
    val code: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        controller.dialog?.dismiss()
    }
}
