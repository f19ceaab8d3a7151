package app.upload4

/**
 * The badge counts of the home tabs: the first and second tab (with their own counts in the lite
 * build) and the third tab.
 */
data class TabCounts(
    val firstTabCount: Int = 0,
    val secondTabCount: Int = 0,
    val thirdTabCount: Int = 0,
    val liteFirstTabCount: Int = 0,
    val liteSecondTabCount: Int = 0,
)
