package app.upload4

import app.api2.ApiResponse
import app.proto.SwitchSettings
import app.proto.TranslationConfig
import app.proto.TranslationScene
import app.proto.TranslationSwitch
import app.service.ServiceLocator
import app.settings5.NoOpSetting
import com.prirerex.lite.vibe.app.ShadowMMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The IM translation switch: the status job asks the scene requests, which the module locator the
 * application registers hands out (app.events9.ServiceLocator), for the IM scene's switch and
 * stores it. The app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class TranslationSwitchJobTest {

    @After
    fun tearDown() {
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun imSwitchOfTheServerIsStored() {
        val config = TranslationConfig(TranslationScene.TRANSLATION_SCENE_IM, SwitchSettings(im_switch = true))
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = TranslationConfig.ADAPTER.encode(config)) }
        ServiceLocator.register(Transport::class.java, server.transport)

        @Suppress("UNCHECKED_CAST")
        val job = FetchStatusJob(2, null) as suspend CoroutineScope.() -> Unit
        runBlocking { withTimeout(10_000) { job() } }

        assertEquals(TranslationScene.TRANSLATION_SCENE_IM, TranslationSwitch.ADAPTER.decode(server.bodies.single()!!).scene)
        // The key the job stores the IM switch under (passed through as the app does).
        assertTrue(NoOpSetting.store.getBoolean("tiwsmainsthi_n_caltor", false))
    }
}
