package app.selnorel

import app.api2.ApiResponse
import app.live.model.UserActionConfigList
import app.live.model.UserActionEvent
import app.live.model.UserActionScene
import app.live.model.UserActionSceneList
import app.live.model.UserActionType
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The call-rebate config: the rebate repository asks the user-data RPC, which the application hands
 * out itself (app.network9.UserApi), for the call-rebate scene's action config and keeps it. The
 * app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class RebateConfigJobTest {

    @After
    fun tearDown() {
        RebateRepository.cachedConfig = null
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun callRebateConfigIsFetchedForItsSceneAndKept() {
        val config = UserActionConfigList(listOf(UserActionEvent(UserActionType.USER_ACTION_APP_STAY_MINUTES,
            UserActionScene.USER_ACTION_SCENE_CALL_REBATE, 5L, ByteString.EMPTY)), ByteString.EMPTY)
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = UserActionConfigList.ADAPTER.encode(config)) }
        ServiceLocator.register(Transport::class.java, server.transport)

        val fetched = runBlocking {
            withTimeout(10_000) {
                suspendCoroutineUninterceptedOrReturn<Any?> { RebateRepository.fetchConfig(RebateRepository.INSTANCE, it) }
            }
        }

        assertEquals(listOf(UserActionScene.USER_ACTION_SCENE_CALL_REBATE),
            UserActionSceneList.ADAPTER.decode(server.bodies.single()!!).scenes)
        assertEquals(config, fetched)
        assertEquals("the config is kept", config, RebateRepository.cachedConfig)
    }
}
