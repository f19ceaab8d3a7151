/*
 * Adapts OkHttp WebSocket callbacks for one connection attempt into state changes, message
 * delivery and reports on a WebSocketConnection. Each callback first logs, then drops the event if
 * its socket is no longer the connection's current socket, so an earlier or closed socket cannot
 * change state. onOpen and onFailure also complete the continuation that openSocket suspends on,
 * and only while it is still active. On failure, a control header from the rejected handshake is
 * decoded according to the connection's encoding and carried into both the state and the result.
 */
package app.connection

import StringDecoder.StringDecoder
import android.util.Base64
import com.prirerex.lib.scommon.RspNotifyControl
import app.json.GsonHolder
import kotlinx.coroutines.CancellableContinuation
import app.core4.Logger
import model.DataFormat
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import report.ReportAction
import kotlin.coroutines.resume

/**
 * requestUrl is the endpoint URL the attempt was opened with, and waiter is openSocket's
 * continuation; at most one of onOpen or onFailure resumes it.
 */
class SocketListener(
    val requestUrl: String,
    val connection: WebSocketConnection,
    val waiter: CancellableContinuation<SyncResult>
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + requestUrl + " s:ope,edIo!kcnt " + connection.sessionId +
                    StringDecoder.decode(" es:eoprns") + response
        )
        // connection.socket is replaced by openSocket and cleared by closeSocket, so callbacks
        // from any other socket are logged and ignored.
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        // The handshake response's HTTP code and message are recorded with the OPEN transition.
        connection.setState(
            connection.currentInfo().copy(
                code = response.code, message = response.message
            ), ConnectionState.OPEN
        )
        // The waiter can already be finished or cancelled, for example after connectWithRetry's
        // withTimeoutOrNull gave up on this attempt; resuming a completed continuation a second
        // time would throw.
        if (waiter.isActive) {
            waiter.resume(SyncResult(true, connection = connection))
        }
        connection.reportEvent(requestUrl, ReportAction.WEBSOCKET_OPEN, StringDecoder.decode(""))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // urlOf restores the configured URL's scheme on the request URL, so the log shows the same
        // form as the configured address.
        val socketUrl = connection.urlOf(webSocket.request())
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + socketUrl + StringDecoder.decode("    s eesnettzioxgaesm") + text.length
        )
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        try {
            // Text frames are passed on as UTF-8 bytes, so the listener sees the same shape for
            // text and binary frames; with no listener the frame is dropped, and listener
            // exceptions are logged here instead of propagating into OkHttp's reader.
            connection.messageListener?.onData(connection.currentInfo(), text.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            Logger.errorWithCause(
                StringDecoder.decode("WteSkcbeo"),
                "$webSocket, $socketUrl   oxenmc goanxtiessetetpe!",
                e
            )
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val socketUrl = connection.urlOf(webSocket.request())
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + socketUrl + StringDecoder.decode("    s eesneebziotgaysm") + bytes.size
        )
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        try {
            // Binary frames are copied out of the ByteString before delivery.
            connection.messageListener?.onData(connection.currentInfo(), bytes.toByteArray())
        } catch (e: Exception) {
            Logger.errorWithCause(
                StringDecoder.decode("WteSkcbeo"),
                "$webSocket, $socketUrl   otenmc goanxeiessetybpe!",
                e
            )
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + requestUrl + StringDecoder.decode(" !lono:ecic sdg") + code + StringDecoder.decode(",: eosrna") + reason
        )
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        // CLOSING only records the peer's close code and reason; the waiter is not touched and no
        // report is sent.
        connection.setState(connection.currentInfo().copy(code = code, message = reason), ConnectionState.CLOSING)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.info(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + requestUrl + StringDecoder.decode("  oecde!dlcos:") + code + StringDecoder.decode(",: eosrna") + reason
        )
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        // The final close code and reason go into the CLOSED state and into the close report.
        connection.setState(connection.currentInfo().copy(code = code, message = reason), ConnectionState.CLOSED)
        connection.reportEvent(
            connection.urlOf(webSocket.request()),
            ReportAction.WEBSOCKET_CLOSE,
            "ced:o$code,mg :s$reason"
        )
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.error(
            StringDecoder.decode("WteSkcbeo"),
            "$webSocket" + StringDecoder.decode(", ") + requestUrl + StringDecoder.decode(" eairfhawr:bT oeull! ") + t +
                    StringDecoder.decode(",sopn:eres ") + response
        )
        if (webSocket != connection.socket) {
            Logger.warn(
                StringDecoder.decode("WteSkcbeo"),
                StringDecoder.decode("n estbnrwi:sia  tsleetkc nemeoo") + webSocket + StringDecoder.decode(", hold:") + connection.socket
            )
            return
        }
        // A response exists only when the server answered the handshake; pure network failures
        // pass null, leaving the control null.
        val header = response?.headers?.get(StringDecoder.decode("Xt-opilnorBsR-cn"))
        val rspNotifyControl: RspNotifyControl?
        if (header != null) {
            // The when is exhaustive over DataFormat: for protobuf the header is Base64 without
            // line wraps and is decoded by the wire adapter, while for JSON it is parsed by Gson
            // directly.
            rspNotifyControl = when (connection.encoding) {
                DataFormat.PROTOBUF -> RspNotifyControl.ADAPTER.decode(Base64.decode(header, Base64.NO_WRAP))
                DataFormat.JSON -> GsonHolder.gson.getAdapter(RspNotifyControl::class.java).fromJson(header)
            }
            Logger.info(StringDecoder.decode("WteSkcbeo"), StringDecoder.decode("wtobaoetkrfecico  :llsn") + rspNotifyControl)
        } else {
            rspNotifyControl = null
        }
        val info = connection.currentInfo()
        // Missing values fall back: with no response the code is 100000 and the message is built
        // from the throwable's class and message; with no control bizCode is -1 and bizMessage is
        // empty. For example, a refused TCP connection gives code 100000 and bizCode -1.
        connection.setState(
            info.copy(
                code = response?.code ?: 100000,
                message = response?.message ?: (StringDecoder.decode("eno:ctpxie") + t.javaClass.toString() +
                        StringDecoder.decode(",gs:m") + t.message),
                bizCode = rspNotifyControl?.result?.code ?: -1L,
                bizMessage = rspNotifyControl?.result?.message ?: StringDecoder.decode("")
            ), ConnectionState.CLOSED
        )
        // The control is passed back so that connectWithRetry can stop retrying on auth-type
        // result codes.
        if (waiter.isActive) {
            waiter.resume(
                SyncResult(
                    false,
                    rspNotifyControl,
                    t,
                    connection
                )
            )
        }
        // A decoded control means the server rejected the connection, so it is reported with its
        // result code and message; otherwise the failure counts as a network failure and is
        // reported with the throwable's class and message.
        if (rspNotifyControl != null) {
            connection.reportEvent(
                connection.urlOf(webSocket.request()),
                ReportAction.WEBSOCKET_SERVICE_REJECT_CONNECT,
                StringDecoder.decode("ced:o") + rspNotifyControl.result?.code + StringDecoder.decode(",mg :s") + rspNotifyControl.result?.message
            )
        } else {
            connection.reportEvent(
                connection.urlOf(webSocket.request()),
                ReportAction.WEBSOCKET_NET_FAILURE,
                StringDecoder.decode("casl:s") + t.javaClass.toString() + StringDecoder.decode(",mg :s") + t.message
            )
        }
    }
}
