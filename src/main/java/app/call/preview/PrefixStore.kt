package app.call.preview

import androidx.appcompat.app.AppCompatActivity

/**
 * A call screen on which the guide dialog shows only the user's avatar (GuideDialogKt's check hides
 * the preview card there). The tree names it only in that check; nothing starts it or looks up
 * views on it, so it has no content of its own.
 */
class PrefixStore : AppCompatActivity()
