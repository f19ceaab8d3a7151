package app.layout

/**
 * One item of a slide's image config (ImageConfigLoader builds them from the page's JSON, keyed
 * by id): an image or a text of the given size and colour, loaded from the net or from a local
 * path, and how it is fitted and styled. MediaHelper.renderTextBitmap draws a text item from
 * [text], [fontWeight], [color] and the size.
 *
 * Each enum's [ContentType.value] is the string the config's JSON uses for it, taken as the
 * constant's name in lower case (the parser compares the JSON strings with it); UNKNOWN stands
 * for anything unrecognised.
 */
class CallState {
    @JvmField
    var id: String = ""

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /** ARGB colour (black unless the config gives one). */
    @JvmField
    var color: Int = 0xFF000000.toInt()

    @JvmField
    var contentType: ContentType = ContentType.UNKNOWN

    @JvmField
    var loadType: LoadType = LoadType.UNKNOWN

    @JvmField
    var scaleType: ScaleType = ScaleType.FIT_XY

    /** The content as the config first gave it; [content] may be replaced later. */
    @JvmField
    var initialContent: String = ""

    /** The text the renderer draws: always the same as [content]. */
    @JvmField
    var text: String = ""

    /** The text of a text item or the address / path of an image item. */
    var content: String = ""
        set(value) {
            field = value
            text = value
        }

    /** The weight the renderer draws the text in: always the one [fontStyle] gives. */
    @JvmField
    var fontWeight: FontWeight = FontWeight.NORMAL

    var fontStyle: FontStyle = FontStyle.DEFAULT
        set(value) {
            field = value
            fontWeight = if (value == FontStyle.BOLD) FontWeight.BOLD else FontWeight.NORMAL
        }

    override fun toString(): String =
        "CallState(id=$id, contentType=$contentType, loadType=$loadType, width=$width, height=$height, " +
            "scaleType=$scaleType, fontStyle=$fontStyle, content=$content)"

    enum class ContentType {
        IMG,
        TXT,
        UNKNOWN;

        val value: String
            get() = name.lowercase()
    }

    enum class LoadType {
        NET,
        LOCAL,
        UNKNOWN;

        val value: String
            get() = name.lowercase()
    }

    enum class ScaleType {
        FIT_XY,
        CENTER_FULL;

        val value: String
            get() = name.lowercase()
    }

    enum class FontStyle {
        DEFAULT,
        BOLD;

        val value: String
            get() = name.lowercase()
    }

    enum class FontWeight {
        NORMAL,
        BOLD,
    }
}
