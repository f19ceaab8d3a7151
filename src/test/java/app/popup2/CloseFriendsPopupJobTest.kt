package app.popup2

import app.api2.ApiResponse
import app.popup.PopupType
import app.proto.PopupSchedule
import app.proto.PopupTypeHolder
import app.service.ServiceLocator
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
import org.robolectric.shadows.ShadowLog
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The close-friends introduction popup: the job asks the common config, which the application
 * hands out (app.config16.AfterCallActionData), for the popup scheduled for the user. The app's
 * transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class CloseFriendsPopupJobTest {

    @After
    fun tearDown() {
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun jobAsksForTheCloseFriendsPopupAndLogsTheServersAnswer() {
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = PopupSchedule.ADAPTER.encode(PopupSchedule())) }
        ServiceLocator.register(Transport::class.java, server.transport)

        @Suppress("UNCHECKED_CAST")
        val job = CloseFriendsPopupJob(2, null) as suspend CoroutineScope.() -> Unit
        runBlocking { withTimeout(10_000) { job() } }

        assertEquals(PopupType.POPUP_TYPE_CLOSE_FRIENDS_FUNC_INTRODUCE, PopupTypeHolder.ADAPTER.decode(server.bodies.single()!!).popup_type)
        // The job's tag and its success message (passed through as the app does).
        assertTrue(ShadowLog.getLogsForTag("RsneiiiialtDhganOeonolpl").any { it.msg == "ranslsohsgeSp ircceDwotuo" })
    }
}
