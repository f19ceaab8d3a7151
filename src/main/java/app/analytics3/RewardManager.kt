package app.analytics3

import app.core3.Success
import app.live.model.UserActionConfigList
import app.live.model.UserActionScene
import app.live.model.UserActionSceneList
import app.network9.NetworkHolder
import okio.ByteString

/**
 * The user action config of the blue-gems scene, which GemRewardTask reads before it reports a recharge-pop action.
 * It is fetched the way RebateRepository fetches the call-rebate scene's config (UserDataSource.fetchDetail for one
 * scene); a failed fetch gives null, which GemRewardTask logs as a missing config.
 */
object RewardManager {
    /** The last fetched config; LogoutTask drops it. Nothing in the tree fills it yet ([fetchConfig] does not keep its result). */
    @JvmField
    var cachedConfig: UserActionConfigList? = null


    suspend fun fetchConfig(): UserActionConfigList? {
        val scenes = UserActionSceneList(listOf(UserActionScene.USER_ACTION_SCENE_GIVE_BLUE_GEMS), ByteString.EMPTY)
        val result = NetworkHolder.networkService.fetchDetail(scenes)
        return (result as? Success<*>)?.value as? UserActionConfigList
    }
}
