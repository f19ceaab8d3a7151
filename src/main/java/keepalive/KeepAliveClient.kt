package keepalive

import android.content.Context
import app.core4.Logger
import app.network8.ConnectivityChangeReceiver
import app.network8.NetworkListener
import app.network8.NetworkStateCallback
import app.network8.ScreenOnReceiver
import com.prirerex.lite.vibe.app.lib_commons.websocket.data.AliveStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import wsconfig.SocketConfig

/**
 * The app's keep-alive connection to its server (a web socket to [SocketConfig]'s address). The
 * home screen starts it once ([started]) and hooks it to the network and screen-on broadcasts
 * ([monitor]), so it can reconnect when the network comes back.
 */
class KeepAliveClient {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val monitor = Monitor()

    @JvmField
    val config = Config()

    @JvmField
    val httpClient: OkHttpClient = OkHttpClient()

    /** The open socket; null while not connected. */
    @Volatile
    var socket: WebSocket? = null
        private set

    /** Messages waiting for the connection. */
    @JvmField
    val pendingMessages: MutableList<String> = CopyOnWriteArrayList()

    @Volatile
    var status: AliveStatus = AliveStatus.Idle
        private set

    /** Opens the socket unless one is open or being opened. */
    fun connect() {
        if (status == AliveStatus.Connecting || status == AliveStatus.Ready) return
        updateStatus(AliveStatus.Connecting, 0)
        val url = SocketConfig.get().current().target.toString()
        try {
            socket = httpClient.newWebSocket(Request.Builder().url(url).build(), SocketListener())
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            updateStatus(AliveStatus.Failure, -1)
        }
    }

    fun updateStatus(status: AliveStatus, code: Int) {
        this.status = status
        Logger.d(TAG, status.name + " " + code)
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            updateStatus(AliveStatus.Ready, response.code)
            for (message in pendingMessages) webSocket.send(message)
            pendingMessages.clear()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            socket = null
            updateStatus(AliveStatus.Closed, code)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            socket = null
            updateStatus(AliveStatus.Failure, response?.code ?: -1)
        }
    }

    /** Whether the keep-alive connection is switched on (a setting; on unless turned off). */
    class Config {
        @Volatile
        var enabled: Boolean = true

        fun isEnabled(): Boolean = enabled
    }

    /** The broadcasts the connection follows and the listener it hears them through. */
    class Monitor {
        @Volatile
        var context: Context? = null

        @JvmField
        val receivers = Receivers()

        @Volatile
        var listener: NetworkListener? = null
    }

    /** The registered network callback (API 24+) or connectivity receiver, and the screen-state receiver. */
    class Receivers {
        @Volatile
        var callback: NetworkStateCallback? = null

        @Volatile
        var connectivityReceiver: ConnectivityChangeReceiver? = null

        @Volatile
        var stateReceiver: ScreenOnReceiver? = null
    }

    /**
     * What the network and screen broadcasts tell the connection ([Monitor.listener]): back online
     * reconnects (when switched on), a reset drops the socket and reconnects, a loss only marks it.
     */
    class Reconnector(private val client: KeepAliveClient) : NetworkListener {
        override fun onLost() {
            client.updateStatus(AliveStatus.Failure, -1)
        }

        override fun onAvailable() {
            if (client.config.isEnabled()) client.connect()
        }

        override fun onReset() {
            client.socket?.cancel()
            client.socket = null
            client.updateStatus(AliveStatus.Closed, 0)
            if (client.config.isEnabled()) client.connect()
        }
    }

    private companion object {
        const val TAG = "KeepAlive"
    }
}
