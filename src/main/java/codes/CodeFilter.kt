package codes

/**
 * Checks a fixed set of content codes (app.core4.CodeMatcher is the one the app uses): each
 * method tells whether its group of codes includes an allowed code.
 */
interface CodeFilter {
    fun matchesPrimary(): Boolean

    fun matchesSecondary(): Boolean

    fun matchesTertiary(): Boolean
}
