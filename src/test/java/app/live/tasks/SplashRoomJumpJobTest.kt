package app.live.tasks

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import app.api2.ApiResponse
import app.device2.JsonUtils
import app.game.web.SplashActivity
import app.live2.RoomTarget
import app.live2.RoomType
import app.service.ServiceLocator
import app.splash.JumpType
import app.splash.SplashScreen
import app.splash.SplashScreenImgType
import app.ui12.FeatureFlags
import app.ui12.KvStore
import com.prirerex.lite.vibe.app.ShadowMMKV
import java.time.Duration
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The splash item's room jump: a click on a chat-room item (its switch on) asks the live RPC,
 * which the application hands out (app.live.rpc.ServiceFactory), whether the item's room is live;
 * a room that is not live opens the item's link. The app's transport (ApiClient) has no server
 * settings here: the test puts one in its place that fails every call, as a phone without the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class SplashRoomJumpJobTest {

    private var screen: ActivityController<SplashActivity>? = null

    @Before
    fun setUp() {
        ShadowMMKV.reset()
    }

    @After
    fun tearDown() {
        screen?.destroy()
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun roomItemClickAsksTheLiveRpcForItsRoomAndWithoutTheServerOpensTheItemsLink() {
        val app = RuntimeEnvironment.getApplication()
        // No screen of the manifest takes the app's links (its link screens are not in the tree):
        // one that takes this link stands in for them.
        val linkScreen = ComponentName(app.packageName, "app.test.LinkScreen")
        val filter = IntentFilter(Intent.ACTION_VIEW)
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addDataScheme("vibe")
        shadowOf(app.packageManager).addActivityIfNotPresent(linkScreen)
        shadowOf(app.packageManager).addIntentFilterForActivity(linkScreen, filter)
        val server = AnsweringTransport { ApiResponse(100001, "connection failed", 0L) }
        ServiceLocator.register(Transport::class.java, server.transport)
        val splash = launchWithRoomItem()

        splash.imageView.performClick()
        var link: Intent? = null
        idleUntil {
            link = link ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            link != null
        }

        val sent = RoomTarget.ADAPTER.decode(server.bodies.single()!!)
        assertEquals("the item's room is asked for", "77", sent.targetUid)
        assertEquals(RoomType.ROOM_TYPE_CHAT, sent.roomType)
        // The room check is a stream that reads a failed answer as a room that is not live.
        assertNotNull("the item's link is opened", link)
        assertEquals(Uri.parse(LINK), link!!.data)
        assertTrue("the countdown stops", splash.loadJob!!.isCancelled)
    }

    private fun launchWithRoomItem(): SplashActivity {
        val item = SplashScreen(6, "https://cdn.example/splash-6.png", SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG, 5,
            JumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM, SplashScreen.JumpRule(LINK, "77", ByteString.EMPTY), 0L, 0L, ByteString.EMPTY)
        KvStore.putValue(JsonUtils.toJson(listOf(item)), CACHE_KEY)
        FeatureFlags.KvStore.putBoolean(CHAT_ROOM_SWITCH, true)
        val app: Application = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        screen = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return screen!!.get()
    }

    /** Runs the main looper in small steps until [done] holds: the jump runs on a worker thread. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private companion object {
        /** The keys the splash list and the chat-room jump switch are stored under (passed through as the app does). */
        const val CACHE_KEY = "scfsoeaie_hr_lpnsn"
        const val CHAT_ROOM_SWITCH = "stwayaprtoh__b"
        const val LINK = "vibe://web/page?id=6"
    }
}
