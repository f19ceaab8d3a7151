package config

/**
 * The A/B test group the settings screen asks before it shows its logout row, and the after-call
 * popup check before it queries its popup. Which of the app's test keys (app.call.message.LazyStore)
 * this group is, the tree doesn't say, and nothing in the tree puts the user in it: the check
 * answers "not in the test group", so the row stays hidden and the popup is not queried.
 */
object AbTestGroupHolder {

    @JvmField
    val abTestGroup = TestGroup()

    class TestGroup {
        /** Whether the current user is in the test group: no (see [AbTestGroupHolder]). */
        suspend fun isTestGroup(): Boolean = false
    }
}
