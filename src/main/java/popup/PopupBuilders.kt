package popup

import android.view.View

/** Set-up helpers of the floating popup's builder. */
object PopupBuilders {
    /** The listener the popup's content runs when tapped. */
    @JvmStatic
    fun setOnClick(builder: FloatPopup.Builder, listener: View.OnClickListener) {
        builder.onClick = listener
    }
}
