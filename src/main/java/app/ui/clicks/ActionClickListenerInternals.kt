package app.ui.clicks

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/**
 * The `else` branch of [ActionClickListener.onClick], moved here unchanged:
 * ActionClickListener is built only with 0 (TextDetailActivity) and 1 (HomeFragment), and the branch calls ExoPlayer's
 * shrunk internal `StyledPlayerControlView.Kl`, which no public API gives. This file stays out of the build.
 */
internal object ActionClickListenerInternals {

    fun onClick(target: Any, view: View) {
        StyledPlayerControlView.Kl(target as StyledPlayerControlView, view)
    }
}
