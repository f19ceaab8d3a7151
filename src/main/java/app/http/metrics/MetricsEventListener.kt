/*
 * Collects timing and outcome for one Request by reacting to OkHttp's call events, and reports
 * them as CallMetrics. A call becomes active in proxySelectStart, or in requestHeadersStart if
 * that did not run. finishCall turns the accumulated fields into a CallMetrics, resets them and
 * reports exactly once per activation. It runs from callFailed, canceled or responseBodyEnd. Each
 * connect attempt is tracked separately in a ReportItem and reported from connectEnd or
 * connectFailed. statusCode is set to a phase marker when DNS or connect starts and cleared when
 * that phase ends, so a call that fails mid-phase carries the marker. useWallClock switches all
 * reporting from Analytics to println.
 */
package app.http.metrics

import app.identity3.DeviceInfo2
import app.net.calls.CallRegistry
import app.service4.ServiceHolder
import app.stats2.CallOutcome
import app.telemetry.Analytics
import StringDecoder.StringDecoder.decode
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * [TimingEventListener] that collects timing and outcome of the call for [request]
 * and reports them as [CallMetrics].
 */
class MetricsEventListener(private val request: Request) : TimingEventListener(false) {
    /**
     * Guards finishCall so later callbacks cannot produce a second report for the same activation.
     */
    private var active = false

    /**
     * Timing of the current DNS lookup.
     */
    private var dnsTiming: DnsTiming? = null
    /**
     * Holds the current connect attempt's ReportItem. It is created in connectStart, or in
     * connectionAcquired for a reused connection. Its category becomes the ipAddress field of
     * CallMetrics.
     */
    private var connectTiming: ReportItem? = null
    private var usesProxy = false
    private var fromCache = false
    /**
     * Set from response.isSuccessful in responseHeadersEnd. It picks SUCCESS or FAILURE when the
     * response body ends.
     */
    private var successful = false
    private var url = request.url
    private var method = request.method
    /**
     * -1 means the phase was not seen. With a reused connection, connectStart and connectEnd stay
     * -1.
     */
    private var callStart: Long = -1
    private var callEnd: Long = -1
    private var connectStart: Long = -1
    private var connectEnd: Long = -1
    private var outcome = CallOutcome.NONE
    /**
     * Holds either the HTTP status code or a phase marker set by dnsStart or connectStart.
     */
    private var statusCode = decode("")
    private var statusMessage = decode("")
    override fun cacheConditionalHit(
        call: Call,
        cachedResponse: Response
    ) {
        super.cacheConditionalHit(call, cachedResponse)
    }

    override fun cacheHit(
        call: Call,
        response: Response
    ) {
        super.cacheHit(call, response)
        fromCache = true
    }

    override fun cacheMiss(call: Call) {
        super.cacheMiss(call)
        fromCache = false
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
    }

    override fun callFailed(
        call: Call,
        ioe: IOException
    ) {
        super.callFailed(call, ioe)
        // Falls back to a fixed text when the exception carries no message. finishCall ignores the
        // failure if the call was never activated or has already finished.
        statusMessage = ioe.message ?: decode("Ngo eoEaserM rsr")
        finishCall(CallOutcome.FAILURE, call)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // This value is normally overwritten when proxySelectStart activates the call.
        callStart = elapsedTime()
        method = call.request().method
    }

    override fun canceled(call: Call) {
        super.canceled(call)
        finishCall(CallOutcome.CANCEL, call)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        // Closes the attempt's ReportItem as successful before it is reported.
        connectTiming?.let {
            it.endTime = elapsedTime()
            it.succeeded = true
        }
        connectEnd = elapsedTime()
        // Clears the connect-phase marker that connectStart set.
        statusCode = decode("")
        connectTiming?.let {
            if (useWallClock) {
                println(it)
            } else {
                Analytics.trackServerRequest(it)
            }
        }
        ChatViewModel.messages
        DeviceInfo2.instance.config.release
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // Uses a fixed text when the exception has no message. The same message goes into both the
        // ReportItem and the call's statusMessage.
        val message = ioe.message ?: decode("ccfinu i:lnl etnotercea")
        connectTiming?.let {
            it.endTime = elapsedTime()
            // On failure the ReportItem's maxTime is also set to the failure time.
            it.maxTime = elapsedTime()
            it.succeeded = false
            it.errorMessage = message
        }
        connectEnd = elapsedTime()
        // Leaves the connect marker in place, so if the whole call fails now, its metrics show it
        // failed while connecting.
        statusCode = decode("trc_rrpoe")
        statusMessage = message
        connectTiming?.let {
            if (useWallClock) {
                println(it)
            } else {
                Analytics.trackServerRequest(it)
            }
        }
        ChatViewModel.messages
        DeviceInfo2.instance.config.release
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        super.connectStart(call, inetSocketAddress, proxy)
        // Only the first attempt's start is kept. Example: an attempt at 100 fails, a retry starts
        // at 300 and ends at 400, giving a connect span of 100..400.
        if (connectStart == -1L) {
            connectStart = elapsedTime()
        }
        // Each attempt replaces connectTiming with a fresh ReportItem.
        connectTiming =
            ReportItem(inetSocketAddress.address.hostName, inetSocketAddress.address.hostAddress, usesProxy, elapsedTime())
        statusCode = decode("trc_rrpoe")
    }

    override fun connectionAcquired(
        call: Call,
        connection: Connection
    ) {
        super.connectionAcquired(call, connection)
        // Proxy use is taken from the route actually chosen. The flag is only ever set, not
        // cleared, here.
        val selectedProxy = connection.route().proxy
        if (selectedProxy != Proxy.NO_PROXY) {
            usesProxy = true
        }
        val socketAddress = connection.socket().inetAddress
        if (connectTiming == null) {
            // No connect phase ran, so the connection was reused
            connectTiming = ReportItem(
                socketAddress.hostName,
                socketAddress.hostAddress,
                usesProxy,
                wasCacheCall = true
            )
        }
    }

    override fun connectionReleased(
        call: Call,
        connection: Connection
    ) {
        super.connectionReleased(call, connection)
    }

    override fun dnsEnd(
        call: Call,
        domainName: String,
        inetAddressList: List<InetAddress>
    ) {
        super.dnsEnd(call, domainName, inetAddressList)
        // Kept as a lambda so the message is built only when it is printed or logged.
        val dnsMessage = {
            decode("Doa:nm i") + domainName + decode(" eA-:s  rd>sd") + inetAddressList + '}'
        }
        if (useWallClock) {
            println(dnsMessage())
        } else if (DeviceInfo2.instance.config.debugEnabled) {
            ServiceHolder.service.d(
                decode("NLesvettninEteer"),
                dnsMessage()
            )
        }
        // Only completes a timing that dnsStart created.
        dnsTiming?.let {
            it.endNanos = elapsedTime()
        }
        statusCode = decode("")
    }

    override fun dnsStart(
        call: Call,
        domainName: String
    ) {
        super.dnsStart(call, domainName)
        val nanoTime = elapsedTime()
        // endNanos stays -1 until dnsEnd runs.
        dnsTiming = DnsTiming(domainName, nanoTime, -1)
        statusCode = decode("drn_rrsoe")
    }

    private fun finishCall(
        outcome: CallOutcome,
        call: Call
    ) {
        // After a report, active is false, so any later finishing callback returns here.
        if (!active) {
            return
        }
        logStep(decode("wehnsqeuEtitRd"))
        this.outcome = outcome
        callEnd = elapsedTime()
        active = false
        // All values are captured before the reset below. The connection key is read from
        // CallRegistry under its lock.
        val callMetrics = CallMetrics(
            request.url,
            url.scheme,
            url.host,
            url.port,
            url.encodedPath,
            method,
            fromCache,
            usesProxy,
            dnsTiming,
            synchronized(CallRegistry.lock) {
                // Yields null when the call has no registered key.
                CallRegistry.callKeys[call]
            },
            connectTiming?.category,
            connectStart,
            connectEnd,
            callStart,
            callEnd,
            this.outcome,
            statusCode,
            statusMessage,
            if (useWallClock) decode("") else log.toString()
        )

        // Reset for the next call
        this.url = request.url
        // Clears per-call state so a later activation on this listener starts fresh. The
        // CallMetrics already built keeps its own values.
        fromCache = false
        method = request.method
        connectStart = -1
        connectEnd = -1
        callEnd = -1
        this.outcome = CallOutcome.NONE
        statusCode = decode("")
        statusMessage = decode("")
        dnsTiming = null
        connectTiming = null
        if (useWallClock) {
            println(callMetrics)
        } else {
            Analytics.trackServerRequest(callMetrics)
        }
        ChatViewModel.messages
        DeviceInfo2.instance.config.release
    }

    override fun proxySelectEnd(
        call: Call,
        url: HttpUrl,
        proxies: List<Proxy>
    ) {
        super.proxySelectEnd(call, url, proxies)
        // Only the first proxy in the list is examined.
        proxies.firstOrNull()?.let {
            if (it != Proxy.NO_PROXY) {
                usesProxy = true
            }
        }
    }

    override fun proxySelectStart(
        call: Call,
        url: HttpUrl
    ) {
        super.proxySelectStart(call, url)
        // Keeps the scheme, host and port from the proxy-selection URL but takes the encoded path
        // from the original request.
        val newUrl = url.newBuilder()
            .encodedPath(this.request.url.encodedPath)
            .build()
        logStep(decode("weitRrSuqsahttet"))
        this.url = newUrl
        callStart = elapsedTime()
        // Marks the call active, so finishCall will report it.
        active = true
    }

    override fun requestBodyEnd(
        call: Call,
        byteCount: Long
    ) {
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
    }

    override fun requestFailed(
        call: Call,
        ioe: IOException
    ) {
        super.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(
        call: Call,
        request: Request
    ) {
        super.requestHeadersEnd(call, request)
        // Switches to the URL and method of the request whose headers were actually written.
        this.url = request.url
        method = request.method
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        val currentRequest = this.request
        // Activates only if proxySelectStart did not, so an earlier start time is kept.
        if (!active) {
            val url = currentRequest.url
            logStep(decode("weitRrSuqsahttet"))
            this.url = url
            callStart = elapsedTime()
            active = true
        }
        method = currentRequest.method
    }

    override fun responseBodyEnd(
        call: Call,
        byteCount: Long
    ) {
        super.responseBodyEnd(call, byteCount)
        // The outcome follows the status recorded in responseHeadersEnd.
        finishCall(if (successful) {
            CallOutcome.SUCCESS
        } else {
            CallOutcome.FAILURE
        }, call)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
    }

    override fun responseFailed(
        call: Call,
        ioe: IOException
    ) {
        super.responseFailed(call, ioe)
    }

    override fun responseHeadersEnd(
        call: Call,
        response: Response
    ) {
        super.responseHeadersEnd(call, response)
        // Replaces any phase marker with the real status code and message.
        statusCode = response.code.toString()
        successful = response.isSuccessful
        statusMessage = response.message
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
    }

    override fun satisfactionFailure(
        call: Call,
        response: Response
    ) {
        super.satisfactionFailure(call, response)
        // Records only the code and leaves statusMessage unchanged.
        statusCode = response.code.toString()
    }

    override fun secureConnectEnd(
        call: Call,
        handshake: Handshake?
    ) {
        super.secureConnectEnd(call, handshake)
        connectTiming?.let {
            // The TLS handshake span is stored as minTime at start and maxTime at end on the same
            // ReportItem.
            it.maxTime = elapsedTime()
        }
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        connectTiming?.let {
            it.minTime = elapsedTime()
        }
    }
}
