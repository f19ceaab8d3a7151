package app.vip.promotion

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import api.activity.ActivityRedirectItem
import api.activity.ActivityRedirectResponse
import api.activity.ActivityRedirectScene
import api.activity.PageRequest
import app.api2.ApiResponse
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.ShadowMMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The chat home screen's sign-in entry: its holder asks the activity RPC, which the application
 * hands out (app.rpc2.ServiceHandle), for the IM scene's activity redirects and takes the first
 * as its card. The app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class SignInEntryJobTest {

    @After
    fun tearDown() {
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun entryTakesTheFirstRedirectTheServerSendsForTheImScene() {
        val sent = ActivityRedirectResponse(listOf(ActivityRedirectItem("vibe://activity/sign-in"), ActivityRedirectItem("vibe://activity/other")))
        val server = AnsweringTransport { ApiResponse(status = 200, responseBody = ActivityRedirectResponse.ADAPTER.encode(sent)) }
        ServiceLocator.register(Transport::class.java, server.transport)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(host)
        host.setContentView(root)

        val entry = SignInDialogHolder(root, host)
        val deadline = System.currentTimeMillis() + 10_000
        while (entry.cardInfo == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }

        assertEquals(ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM, PageRequest.ADAPTER.decode(server.bodies.single()!!).scene)
        assertEquals("vibe://activity/sign-in", entry.cardInfo!!.link)
        assertTrue("the entry is on", entry.entryConfig().isEnabled())
    }
}
