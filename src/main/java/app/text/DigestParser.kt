package app.text

/**
 * Splits a recent-contact digest (its preview text) into the text runs between markup tags
 * (`<...>`), so the list shows the words without the tags; RecentContactsCollector joins the runs
 * and keeps the raw digest when they are empty. The tree names no markup for digests: a tag here
 * is any `<` ... `>` span.
 */
object DigestParser {

    /** One run of plain text of a digest. */
    class Segment(@JvmField val text: String)

    /** The digest's text runs, in order; an unclosed `<` is kept as text. */
    @JvmStatic
    fun parse(digest: String): List<Segment> {
        val segments = ArrayList<Segment>()
        var start = 0
        while (start < digest.length) {
            val open = digest.indexOf('<', start)
            val close = if (open >= 0) digest.indexOf('>', open + 1) else -1
            if (open < 0 || close < 0) {
                segments.add(Segment(digest.substring(start)))
                break
            }
            if (open > start) segments.add(Segment(digest.substring(start, open)))
            start = close + 1
        }
        return segments
    }
}
