/*
 * Carries the values one game launch needs, and isComplete decides whether they are enough to
 * start loading.
 */
package app.game

/**
 * 游戏参数数据类
 */
data class GameLaunchInfo(
    val gameId: Int,
    val appChannel: String?,
    val appId: String?,
    val userId: String?,
    val code: String?,
    val roomId: String?,
    val language: String?
) {
    /**
     * True only when every string is non-null and non-empty and gameId is not 0. For example, an
     * empty roomId or a gameId of 0 gives false, and loadGame then returns without doing anything.
     */
    fun isComplete(): Boolean {
        return !appChannel.isNullOrEmpty() &&
                !appId.isNullOrEmpty() &&
                !userId.isNullOrEmpty() &&
                !code.isNullOrEmpty() &&
                !roomId.isNullOrEmpty() &&
                gameId != 0 &&
                !language.isNullOrEmpty()
    }
}
