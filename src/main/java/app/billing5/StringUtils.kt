package app.billing5

/** Pattern lookups on the JSON text the billing client hands back. */
object StringUtils {

    /** A compiled pattern; [find] gives the first match at or after a start index. */
    class PatternMatcher(pattern: String) {
        private val regex = Regex(pattern)

        fun find(startIndex: Int, input: String): Match? = regex.find(input, startIndex)?.let { Match(it) }
    }

    /** One match: [groups] lists the whole match at 0, then each capture group. */
    class Match(private val result: MatchResult) {
        fun groups(): List<String> = result.groupValues
    }
}
