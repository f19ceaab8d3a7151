package app.res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Drawables read from resources. */
object ResourceDrawables {
    object Loader {
        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        fun loadDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }

    object Compat {
        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
