package shapes

import android.content.Context
import app.context5.AppContextHolder2
import com.prirerex.lite.vibe.app.R

/**
 * Placeholders by image shape, as the audience avatar row (IconGroupView) asks for them: a round avatar shows the
 * tree's default user avatar (R.mipmap.st5, which the block list and the notification avatars show) while it loads.
 */
object ImageShapes {

    enum class Shape {
        Round,
    }

    /** The application context (AppContextHolder2's; null before the application has started). */
    @JvmField
    val context: Context? = AppContextHolder2.appContext

    /** The placeholder resource for [shape]. */
    @JvmStatic
    fun placeholderFor(shape: Shape): Int = when (shape) {
        Shape.Round -> R.mipmap.st5
    }
}
