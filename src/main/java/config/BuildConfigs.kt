package config

/**
 * Build-variant checks. This tree builds the lite app (its resources are generated in
 * com.prirerex.lite.vibe.app), so [isLite] answers true: callers pick the lite tab counts and
 * layouts.
 */
object BuildConfigs {
    private const val LITE = true

    @JvmStatic
    fun isLite(): Boolean = LITE
}
