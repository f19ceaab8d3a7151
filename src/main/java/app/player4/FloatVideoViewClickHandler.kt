package app.player4

import android.view.View
import com.prirerex.lite.vibe.app.internal.widget.customlayout.FloatVideoView

/**
 * As a click listener it makes the view clickable, so taps stop here.
 */
class FloatVideoViewClickHandler(
    private val videoView: FloatVideoView
) : (View) -> Unit by {
    // The click is consumed without any further action.
}
