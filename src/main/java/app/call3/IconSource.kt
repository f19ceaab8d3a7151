package app.call3

/**
 * Where the small avatar of a call notification takes its shape from: the default (a circle) or a
 * resource value ([resId], applied as the corner radius).
 */
sealed class IconSource {
    object DefaultIcon : IconSource()

    data class ResourceIcon(val resId: Int) : IconSource()
}
