package visibility

import android.view.View

/** VISIBLE when [visible], else INVISIBLE (the view keeps its space in the layout). */
fun View.isVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
