package rpcclient

import org.robolectric.RuntimeEnvironment
import app.api2.ApiResponse
import app.api2.UserRecord
import app.callback7.Callback2
import app.callback7.CallbackRegistry
import app.callback7.ClientCallback
import app.core3.Failure
import app.crypto3.KeyManager
import app.device2.DeviceIds
import app.ids.IdList
import app.init.WebSocketConnector
import app.messaging.PayloadSink
import app.offline.ResourceCache
import app.rpc.AfterCallAction
import app.rpc.ChatViewModel
import app.service.ServiceLocator
import app.transport.SyncEngine
import app.transport.TransportClient
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.scommon.Result
import com.prirerex.lib.scommon.RspNotifyControl
import com.prirerex.lib.scommon.RspNotifyType
import com.prirerex.lib.wire.publish.NetException
import com.prirerex.lite.vibe.app.ShadowMMKV
import device.DeviceInfo
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pay.net.MediaUtils
import transport.api.Transport
import uri.UriSupplier

/**
 * The RPC transport as the application sets it up: it registers ApiClient as the Transport and
 * EventScheduler as its sending engine, and WebSocketConnector initialises ApiClient once the build's
 * server settings are registered; a Wire client's call (the team cache's group query) then goes
 * through ApiClient into the engine's queue, through the interceptor chain ApiClient delivered, and
 * the answer comes back to the caller. The link client (NetworkChannel) is not in this build: the
 * test's stand-in takes its calls. The request stops at ResponseDecryptor, whose cipher names are
 * hidden strings (no such cipher here, so it answers 100006 before the body reaches the link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class ApiClientJobTest {

    private val settings = object : DeviceInfo {
        override fun getHost() = "127.0.0.1"
        override fun getSecureHost() = "127.0.0.1"
        override fun getWsScheme() = "/ws"
        override fun getHttpScheme() = "/"
        override fun getCredentials() = "agent"
        override fun getUserAgent() = "http://127.0.0.1"
    }

    companion object {
        private val linkCalls = CopyOnWriteArrayList<Pair<String, Array<Any?>>>()

        // One stand-in for the whole class: the engine's CallbackRegistry keeps the link client it
        // first looked up, as the one process of the app does.
        private val link = Proxy.newProxyInstance(TransportClient::class.java.classLoader, arrayOf(TransportClient::class.java)) { _, method, args ->
            linkCalls.add(method.name to (args ?: emptyArray()))
            null
        } as TransportClient
    }

    @After
    fun tearDown() {
        linkCalls.clear()
        CallbackRegistry.callbacks.clear()
        AppJoint.get().serviceCache().put(DeviceInfo::class.java, null, null)
        ServiceLocator.unregister(TransportClient::class.java)
        ServiceLocator.unregister(SyncEngine::class.java)
        ServiceLocator.unregister(Transport::class.java)
        session.SessionStore.avatarTag = null
        MediaUtils.application = null
        DeviceIds.versionName = ""
        DeviceIds.versionCode = 0
        KeyManager.config = null
        ShadowMMKV.reset()
    }

    /** Starts the transport as the application does, with the link client's stand-in recording its calls. */
    private fun connect() {
        ServiceLocator.register(TransportClient::class.java, link)
        AppJoint.register(DeviceInfo::class.java, settings)
        // The address provider reads the settings when it is made: one an earlier application of this
        // JVM made without them goes, as the one process of the app has none before its settings.
        AppJoint.get().serviceCache().put(UriSupplier::class.java, null, null)
        // The build's version (the manifest here names none).
        DeviceIds.versionName = "1.0"
        DeviceIds.versionCode = 1
        WebSocketConnector.connect(RuntimeEnvironment.getApplication(), false)
    }

    @Test
    fun aWireCallGoesThroughTheEngineAndItsChainUpToTheCipherStop() {
        connect()
        // The group client as UserHolder makes it, made afresh: a client reads the address when it is made,
        // and UserHolder keeps the one an earlier application of this JVM made without settings.
        val groups = ResourceCache.createWithApplication(RuntimeEnvironment.getApplication(), AfterCallAction::class.java).getUserRecord() as ChatViewModel
        val outcome = runBlocking { withTimeout(10_000) { withContext(Dispatchers.IO) { groups.loadAccount(IdList(listOf(42L))) } } }

        assertEquals("app.dispatch8.EventScheduler", ServiceLocator.get(SyncEngine::class.java).javaClass.name)
        // The engine gave the link client its listener for the server's pushed frames.
        assertTrue(linkCalls.single { it.first == "setListener" }.second[0] is ClientCallback)
        // The engine ran the call through ApiClient's chain to ResponseDecryptor, whose hidden cipher
        // name no provider has here: its 100006 came back to the caller through the engine.
        assertEquals(100006, ((outcome as Failure<*>).error as NetException).netCode)
        // So the body never reached the link client (init, the engine's listener and the connection
        // state subscription are all it was given).
        assertEquals(listOf("init", "setListener", "subscribe"), linkCalls.map { it.first })
    }

    @Test
    fun aReplyFrameTheLinkPushesReachesTheRequestWaitingOnItsSeqId() {
        connect()
        val listener = linkCalls.single { it.first == "setListener" }.second[0] as PayloadSink
        val replies = CopyOnWriteArrayList<ApiResponse>()
        CallbackRegistry.callbacks[9L] = Callback2 { replies.add(it) }
        val control = RspNotifyControl.ADAPTER.encode(
            RspNotifyControl(msg_type = RspNotifyType.MSG_TYPE_RESPONSE, seqid = 9L, result = Result(code = 3L, message = "ok"))
        )
        // A protobuf frame: codec byte 0, the control's length little-endian, the control, the body.
        val frame = byteArrayOf(0) + ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(control.size).array() +
            control + "body".toByteArray()

        listener.onPayload(object : UserRecord { override val author: String? = null }, frame)

        val reply = replies.single()
        assertEquals(9L, reply.seqId)
        assertEquals(3L, reply.errorCode)
        assertEquals("body", String(reply.body!!))
    }
}
