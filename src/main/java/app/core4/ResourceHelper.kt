package app.core4

/** The app's strings by resource id, read as [AppResources] reads them (the application's). */
object ResourceHelper {
    @JvmStatic
    fun getString(resId: Int): String = AppResources.getString(resId)

    @JvmStatic
    fun getString5(resId: Int): String = AppResources.getString(resId)

    /** The string for [resId] formatted with [formatArgs]. */
    @JvmStatic
    fun getString(resId: Int, vararg formatArgs: Any?): String = AppResources.getFormattedString(resId, *formatArgs)

    /** The same string, under the name the call flow reads it by. */
    @JvmStatic
    fun get(resId: Int): String = AppResources.getString(resId)

    /** The app's drawable for [resId], or null when there is none. */
    @JvmStatic
    fun getDrawable(resId: Int): android.graphics.drawable.Drawable? = AppResources.getDrawable(resId)
}
