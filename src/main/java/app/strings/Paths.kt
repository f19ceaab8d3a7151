package app.strings

/** The path [base] with [suffix] appended (e.g. an archive's extension). */
fun combinePath(suffix: String, base: String): String = base + suffix
