package app.listing

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import anchor.proto.CalraVioData
import anchor.proto.CalraVioDataList
import anchor.proto.IdMessage
import app.api2.ApiResponse
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.ShadowMMKV
import java.time.Duration
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transport.api.AnsweringTransport
import transport.api.Transport

/**
 * The anchor's audience list: the list screen asks the anchor RPC, which the application hands out
 * (anchor.rpc.SceneServiceProvider), for the list of its session and shows one row an entry. The
 * app's transport has no server settings here: the test's answers as the server does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class AnchorListJobTest {

    @After
    fun tearDown() {
        ServiceLocator.unregister(Transport::class.java)
        ShadowMMKV.reset()
    }

    @Test
    fun listShowsTheEntriesTheServerSendsForTheSession() {
        val entries = listOf(entry(11, "Ann", 300), entry(12, "Bo", 40))
        val server = AnsweringTransport {
            ApiResponse(status = 200, responseBody = CalraVioDataList.ADAPTER.encode(CalraVioDataList(entries, ByteString.EMPTY)))
        }
        ServiceLocator.register(Transport::class.java, server.transport)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The argument key OpenListLambda writes the session id under (passed through as the app does).
        val list = ListFragment().apply { arguments = Bundle().apply { putString("ci_daenhln", "session-9") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        while (list.recyclerView.adapter!!.itemCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }

        assertEquals("session-9", IdMessage.ADAPTER.decode(server.bodies.single()!!).id)
        assertEquals(2, list.recyclerView.adapter!!.itemCount)
    }

    private fun entry(uid: Long, name: String, coins: Long) =
        CalraVioData(uid, coins, 0L, name, "", "", "", ByteString.EMPTY)
}
