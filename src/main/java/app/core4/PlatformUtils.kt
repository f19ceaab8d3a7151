package app.core4

/**
 * The platform checks the chat list screen reads: [canUseHardware] is CodeMatcher's;
 * [tabSelectionEnabled] is the style argument of its tab strip's selection listener
 * (TabViews.setupTabSelection), false as every other tab screen passes it (LiveTabFragment2,
 * FollowTabsFragment, GameTabsFragment, photowall HomeFragment).
 */
object PlatformUtils {
    @JvmStatic
    fun canUseHardware(): Boolean = CodeMatcher.canUseHardware()

    @JvmStatic
    fun tabSelectionEnabled(): Boolean = false
}
