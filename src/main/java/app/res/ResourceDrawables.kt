package app.res

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** Drawables read from resources. */
object ResourceDrawables {
    /** Scratch values for resource lookups, one per thread (the Java callers read them under these names). */
    @JvmField val typedValue: ThreadLocal<TypedValue> = ThreadLocal()
    @JvmField val tempTypedValue: ThreadLocal<TypedValue> = ThreadLocal()
    @JvmField val TYPED_VALUE: ThreadLocal<TypedValue> = ThreadLocal()
    @JvmField val typedValueCache: ThreadLocal<TypedValue> = ThreadLocal()

    object Loader {
        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        fun loadDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)

        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }

    object Impl {
        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }

    object Compat {
        /** The drawable [id] of [resources], styled for [theme] (null: no theme). */
        @JvmStatic
        fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
            ResourcesCompat.getDrawable(resources, id, theme)
    }
}
