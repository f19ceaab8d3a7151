package popupstyle

import android.view.Gravity

/** The corner a floating popup sits in: the bottom of the left or of the right side. */
enum class PopupGravity(val horizontal: Int) {
    LEFT_OR_BOTTOM(Gravity.LEFT),
    RIGHT_OR_BOTTOM(Gravity.RIGHT),
    /** The right side (the chat banner's); FloatPopup places every corner by its bottom offset. */
    RIGHT_OR_TOP(Gravity.RIGHT),
}
