package app.settings

/** Display settings the app-icon/welcome screens read (app.ui.select.WelcomeScreen). */
object AppSettings {

    /**
     * Whether the screen body takes the theme's background (else a fixed colour). Nothing in the tree sets it, so
     * the theme's background is used.
     */
    @JvmStatic
    var themeBackground: Boolean = true

    @JvmStatic
    fun isThemeBackground(): Boolean = themeBackground
}
