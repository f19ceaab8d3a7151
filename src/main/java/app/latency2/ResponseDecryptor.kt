/*
 * Wraps one step of the request chain: it picks a key blob, encrypts the outgoing payload with it,
 * hands the request on through chain.handle, and decrypts the returned body with the same key
 * bytes. PERSISTENT requests reuse a session key found from their title, while other requests get
 * a fresh key made on the IO dispatcher. INCONSTANT requests also put a key label on the manifest
 * and store the label the server returns. A failure in any of these steps comes back as an
 * ApiResponse error carrying the request's seqId, not as an exception.
 */
package app.latency2

import app.api2.ApiResponse
import app.api2.RequestOptions
import app.api2.SuspendAction
import app.crypto3.CachedBlob
import app.crypto3.CipherUtil
import app.key.KeyCache
import app.crypto3.KeyManager
import app.dispatch7.RpcLog
import app.game.AppUtils
import app.sync.InterceptorChain
import StringDecoder.StringDecoder
import app.url.UrlResolver
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Encrypts the request payload and decrypts the response body with the request key
class ResponseDecryptor() : SuspendAction {

    override suspend fun intercept(chain: InterceptorChain) : ApiResponse {
        val request = chain.request
        val keyBlob : CachedBlob
        // A PERSISTENT request needs a non-empty title. A null or empty title ends the call with
        // code 100001 before any key is fetched or the chain is called.
        if (request.key == RequestOptions.PERSISTENT) {
            val title = request.title
            if (title == null || title.isEmpty()) {
                val message = StringDecoder.decode("(ItSco suuyeRo tesccInprlErScbnltEt rr)nu tTttnPy e ipTspnnNiE inee rep!l,ot")
                return ApiResponse(100001, message, seqId = request.manifest.seqId)
            }
            keyBlob = KeyManager.getSession(UrlResolver.resolveCached(title))
        }
        else {
            // 在 IO 线程获取密钥
            keyBlob = suspendCoroutine { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    // suspendCoroutine holds this coroutine until the IO-dispatched launch resumes
                    // it with the new key blob.
                    continuation.resume(KeyManager.createKey())
                }
            }
        }
        var current = request
        // current is still the original request here, so setting target changes the request's own
        // manifest. A cached label for the key bytes is used first; otherwise key and token are
        // joined with a comma.
        if (current.key == RequestOptions.INCONSTANT) {
            // 标识密钥
            current.manifest.target = KeyCache.labelForKey(keyBlob.payload) ?: (keyBlob.key + "," + keyBlob.token)
        }
        val payload = request.payload
        if (payload != null) {
            // 使用请求密钥加密请求数据
            try {
                val cipher = Cipher.getInstance(StringDecoder.decode("APdBaCd/g5K/SCSniCEP"))
                val algorithm = StringDecoder.decode("ASE")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBlob.payload, algorithm), IvParameterSpec(keyBlob.payload))
                // takeIf turns an empty cipher output into a null payload.
                current = current.copy(payload = cipher.doFinal(payload).takeIf { it.isNotEmpty() })
            } catch (e1 : Exception) {
                val encodedPayload = AppUtils.base64Encode(payload)
                // The log holds the payload as base64 but masks the key.
                RpcLog.logError(StringDecoder.decode("EnoIrerprtptecncyt"),
                    StringDecoder.decode("rdrltc!atuneeqp i  ayaseft ")+ e1.message+
                            StringDecoder.decode(",ds at:a46bae")+ encodedPayload +
                            StringDecoder.decode(",eky ")+ "***"
                )
                val seqId = request.manifest.seqId
                val errorMessage = StringDecoder.decode("rdrlettytyt  :e a! epsqiapecnufa")+ e1::class.java + StringDecoder.decode(",gs:m")+ e1.message +","
                // An encryption failure returns code 100006 without ever calling the chain.
                return ApiResponse(100006, errorMessage, seqId = seqId)
            }
        }
        val response = chain.handle(current)
        // The label is stored under the same key bytes that the label lookup above reads, so a
        // later INCONSTANT request with these bytes can find it.
        if (request.key == RequestOptions.INCONSTANT) {
            // 缓存服务端返回的 label
            KeyCache.setLabel(keyBlob.payload, response.tag)
        }
        val body = response.body
        if (body != null) {
            // 使用请求密钥解密返回数据
            try {
                val decrypted = CipherUtil.decrypt(body, keyBlob.payload).takeIf { it.isNotEmpty() }
                // A successful decrypt clears compressType, and an empty decrypted body becomes
                // null.
                return response.copy(body = decrypted, compressType = null)
            } catch (e2 : Exception) {
                val encodedBody = AppUtils.base64Encode(body)
                RpcLog.logError(StringDecoder.decode("EnoIrerprtptecncyt"),
                    StringDecoder.decode("r ci:dy odlpete spets! aepnaaftyr")+ e2::class.java +
                            StringDecoder.decode(",gs:m")+ e2.message +
                            StringDecoder.decode(",ds at:a46bae")+ encodedBody +
                            StringDecoder.decode(",ky :e")+ "***")
                val seqId = request.manifest.seqId
                val errorMessage = StringDecoder.decode("r ci:dy odlpete spets! aepnaaftyr")+ e2::class.java + StringDecoder.decode(",gs:m")+ e2.message +","
                // A decryption failure returns code 100007, even though the chain has already
                // handled the request.
                return ApiResponse(100007, errorMessage, seqId = seqId)
            }
        }
        // A response with no body is passed back unchanged, with its compressType kept.
        return response
    }
}
