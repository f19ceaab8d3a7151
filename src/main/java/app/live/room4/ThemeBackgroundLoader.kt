/*
 * Sets the screen background from the latest mode state and chat game. The view is visible only
 * when liveType is 2. If the mode is also not MODE_VIDEO and a theme exists, the theme's
 * background URL is loaded. Every other case loads the placeholder resource. Both loads size to
 * the view's current width and height, which are 0 before the view has been laid out.
 */
package app.live.room4

import android.util.Size
import android.view.View

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType

import StringDecoder.StringDecoder as StringCodec
import app.image5.ImageLoader

class ThemeBackgroundLoader(private val fragment: LiveRoomFragment) : suspend (RoomModeState, GameInfo?) -> Unit {
    override suspend fun invoke(state: RoomModeState, theme: GameInfo?) {
        fragment.backgroundView.visibility = if (state.liveType == 2) View.VISIBLE else View.GONE
        if (state.liveType == 2) {
            val modeType = RoomModeType.MODE_VIDEO.value
            if (state.modeType != modeType && theme != null) {
                ImageLoader.loadWithSize(
                    context = fragment.hostContext,
                    view = fragment.backgroundView,
                    url = theme.themeBgUrl ?: StringCodec.decode(""),
                    size = Size(
                        fragment.backgroundView.width,
                        fragment.backgroundView.height
                    ),
                    placeholderRes = R.mipmap.sqy
                )
                // Returning here skips the fallback below, so the theme image is not overwritten
                // by the placeholder.
                return
            }
        }

        ImageLoader.loadSized(
            context = fragment.hostContext,
            imageView = fragment.backgroundView,
            imgResId = R.mipmap.sqy,
            size = Size(
                fragment.backgroundView.width,
                fragment.backgroundView.height
            )
        )
    }
}
