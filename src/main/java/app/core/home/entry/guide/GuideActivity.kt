package app.core.home.entry.guide

import androidx.appcompat.app.AppCompatActivity

/**
 * The new user's guide screen, shown before the home screen. The home screen treats it like the
 * launch screen when the account is cleared, and shows the tutorial dialog of the guide push over it.
 * Nothing in the tree starts it with extras.
 */
class GuideActivity : AppCompatActivity()
