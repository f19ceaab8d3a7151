package paragraphs

/**
 * One laid-out paragraph, as CommonUtils' paragraph and line searches read it: its characters
 * [startIndex, endIndex), its lines [lineStart, lineEnd) and its vertical bounds [top, bottom).
 */
class ChatPanelMode(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val lineStart: Int,
    @JvmField val lineEnd: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
)
