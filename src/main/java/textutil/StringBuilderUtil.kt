package textutil

/**
 * Closes a text that is being built: appends [suffix] to [builder] and returns the whole text
 * (NetworkUtils' network name, "type [operator#subtype]").
 */
object StringBuilderUtil {
    @JvmStatic fun appendAndBuild(suffix: String?, builder: StringBuilder): String = builder.append(suffix).toString()
}
