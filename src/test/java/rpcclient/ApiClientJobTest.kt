package rpcclient

import org.robolectric.RuntimeEnvironment
import app.api2.ApiResponse
import app.api2.Packet
import app.api2.SuspendAction
import app.chat.group.BizGroupInfo
import app.chat.group.GroupInfo
import app.chat.group.GroupInfoList
import app.chat.group.ScanRequest
import app.crypto3.KeyManager
import app.device2.DeviceIds
import app.init.WebSocketConnector
import app.latency2.LatencyProbe
import app.latency2.ResponseDecryptor
import app.service.ServiceLocator
import app.team.TeamCache
import app.transport.SyncEngine
import app.transport.TransportClient
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.ShadowMMKV
import device.DeviceInfo
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pay.net.MediaUtils
import transport.api.Transport

/**
 * The RPC transport as the application sets it up: it registers ApiClient as the Transport and
 * WebSocketConnector initialises it once the build's server settings are registered; a Wire
 * client's call (the group cache's load) then goes through ApiClient to its sync engine, and the
 * engine's answer reaches the caller. The engine and the link client (EventScheduler,
 * NetworkChannel) are not in this build: the test's stand in for them and answer as the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class ApiClientJobTest {

    private val settings = object : DeviceInfo {
        override fun getHost() = "127.0.0.1"
        override fun getSecureHost() = "127.0.0.1"
        override fun getWsScheme() = "ws"
        override fun getHttpScheme() = "http"
        override fun getCredentials() = "agent"
        override fun getUserAgent() = "http://127.0.0.1"
    }

    @After
    fun tearDown() {
        AppJoint.get().jf().put(DeviceInfo::class.java, null, null)
        ServiceLocator.unregister(TransportClient::class.java)
        ServiceLocator.unregister(SyncEngine::class.java)
        ServiceLocator.unregister(Transport::class.java)
        session.SessionStore.avatarTag = null
        MediaUtils.application = null
        DeviceIds.versionName = ""
        DeviceIds.versionCode = 0
        KeyManager.config = null
        TeamCache.teamMap.value.clear()
        ShadowMMKV.reset()
    }

    @Test
    fun aWireCallGoesThroughTheInitialisedApiClientToItsEngine() {
        val chain = CopyOnWriteArrayList<Any?>()
        val bodies = CopyOnWriteArrayList<ByteArray?>()
        val packets = CopyOnWriteArrayList<Packet>()
        val sent = GroupInfoList(listOf(BizGroupInfo(group_info = GroupInfo(group_id = 42L, name = "Friday"))))
        val engine = Proxy.newProxyInstance(SyncEngine::class.java.classLoader, arrayOf(SyncEngine::class.java)) { _, method, args ->
            when (method.name) {
                "deliver" -> { chain.addAll(args[0] as List<*>); null }
                "getTimestamp" -> 7L
                "sync" -> {
                    packets.add(args[7] as Packet)
                    bodies.add(args[8] as ByteArray?)
                    ApiResponse(status = 200, responseBody = GroupInfoList.ADAPTER.encode(sent))
                }
                else -> null
            }
        } as SyncEngine
        val link = Proxy.newProxyInstance(TransportClient::class.java.classLoader, arrayOf(TransportClient::class.java)) { _, _, _ -> null } as TransportClient
        ServiceLocator.register(SyncEngine::class.java, engine)
        ServiceLocator.register(TransportClient::class.java, link)
        AppJoint.register(DeviceInfo::class.java, settings)
        // The build's version (the manifest here names none).
        DeviceIds.versionName = "1.0"
        DeviceIds.versionCode = 1

        WebSocketConnector.connect(RuntimeEnvironment.getApplication(), false)
        val teams = runBlocking { withTimeout(10_000) { withContext(Dispatchers.IO) { TeamCache.loadTeams(arrayListOf("42")) } } }

        assertTrue(ServiceLocator.get(Transport::class.java) is ApiClient)
        assertEquals(listOf(42L), ScanRequest.ADAPTER.decode(bodies.single()!!).group_ids)
        assertEquals(7L, packets.single().seqId)
        assertEquals("Friday", teams["42"]!!.name)
        // The caller's filters come first, the app's steps after them in ApiClient's order.
        val steps: List<Class<*>> = chain.map { it!!.javaClass }
        assertSame(LatencyProbe::class.java, steps[2])
        assertTrue(steps.indexOf(ResponseDecryptor::class.java) > steps.indexOf(LatencyProbe::class.java))
        assertTrue(chain.all { it is SuspendAction })
    }
}
