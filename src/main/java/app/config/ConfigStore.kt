package app.config

import android.util.Base64
import app.request2.HttpRequestConfig
import config.ConfigStore as ParamMessages

/**
 * The network layer's shared settings: the request config the RPC client receives in init (read
 * by the request encoders and the HTTP channel), the Base64 form bodies take when they travel as
 * text, and the JS-bridge commands' parameter messages (those of [config.ConfigStore]).
 */
object ConfigStore {

    /** Set once by the RPC client's init; reading it earlier throws. */
    @JvmStatic
    lateinit var config: HttpRequestConfig

    /** The request config, under the name the request encoders read. */
    @JvmStatic
    val requestConfig: HttpRequestConfig
        get() = config

    /** The request config, under the name the HTTP channel reads. */
    @JvmStatic
    val httpConfig: HttpRequestConfig
        get() = config

    /**
     * The report address a crash report carries (CrashReportSender): the setting's text as given,
     * empty when unset. Nothing in the tree maps it further.
     */
    @JvmStatic
    fun lookup(url: String?): String = url ?: ""

    /** The bytes as Base64 text without line wraps (a protobuf body sent as text). */
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    /** The text's UTF-8 bytes as Base64 text without line wraps; null gives an empty body. */
    @JvmStatic
    fun encode(text: String?): String = encode((text ?: "").toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun missingParam(name: String): String = ParamMessages.missingParam(name)

    @JvmStatic
    fun invalidParam(name: String): String = ParamMessages.invalidParam(name)

    @JvmStatic
    fun invalidParamMessage(name: String): String = ParamMessages.invalidParamMessage(name)

    @JvmStatic
    fun parseErrorMessage(name: String): String = ParamMessages.parseErrorMessage(name)

    /** [invalidParam] and [missingParam] under the names the RPC bridge command reports them by. */
    @JvmStatic
    fun invalid(name: String): String = invalidParam(name)

    @JvmStatic
    fun required(name: String): String = missingParam(name)

    /** A response body (JSON bytes) as the text handed to the page; no body gives an empty text. */
    @JvmStatic
    fun decode(body: ByteArray?): String = body?.toString(Charsets.UTF_8) ?: ""

    /** [decode] under the name the RPC bridge command uses. */
    @JvmStatic
    fun describe(body: ByteArray?): String = decode(body)
}
