package app.data

/**
 * The payload of the 4186 layout event: [tag] names the panel ("task" or "mic"), [position] is the
 * reported position in pixels and [offset] the vertical offset the mic avatar is placed at.
 */
data class LayoutPayload(
    val tag: String?,
    val position: Int,
    val offset: Int
)
