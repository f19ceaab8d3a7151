/*
 * Holds the profile data that the level card view shows.
 */
package app.levelinfo

data class LevelDetail(
    val userName: String,
    val avatarUrl: String,
    val level: Int,
    val isVip: Boolean,
    val followCount: Int,
    val fansCount: Int,
    val tags: List<String>
)
