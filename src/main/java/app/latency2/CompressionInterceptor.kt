/*
 * Compresses large request payloads with GZIP before passing the request down the chain, and
 * decompresses GZIP-marked response bodies on the way back. The compress flag is written into the
 * original request's manifest before any copy is made. If compression or decompression fails, the
 * interceptor logs the bytes base64-encoded and returns an error ApiResponse with the request's
 * seqId instead of a normal result.
 */
package app.latency2

import app.api2.ApiResponse
import app.api2.SuspendAction
import app.dispatch7.RpcLog
import app.game.AppUtils
import app.sync.InterceptorChain
import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.CompressType

class CompressionInterceptor :
  SuspendAction {
  override suspend fun intercept(chain: InterceptorChain): Any {
    val original = chain.request
    val payload = original.payload
    // Only payloads strictly over 1024 bytes are compressed: a 1025-byte payload is gzipped, while
    // a 1024-byte or null payload goes out unchanged.
    val shouldCompress =
      payload != null && payload.size > 1024

    original.manifest.let {
      if (shouldCompress)
        it.compress = CompressType.COMPRESS_TYPE_GZIP
      else
        it.compress = CompressType.COMPRESS_TYPE_NONE
    }

    RpcLog.run {
      logDebug(
        StringDecoder.decode("CItspsreroecoptnmre"),
        StringDecoder.decode("rdpti  aeezg?utaq s") + shouldCompress
      )
    }

    var after = original
    if (shouldCompress && payload != null) {
      // If gzipCompress returns null, the chain is never called and the caller gets error code
      // 100004 instead.
      val compressed = AppUtils.gzipCompress(payload) ?: run {
        val e = AppUtils.base64Encode(payload)
        RpcLog.run {
          logError(
            StringDecoder.decode("CItspsreroecoptnmre"),
            StringDecoder.decode("rdpi:ae eolumb  qsest!ctyds afaor") + e
          )
        }
        return ApiResponse(
          100004,
          StringDecoder.decode("rdpitmlasuoecqe as arfse t!"),
          seqId = original.manifest.seqId
        )
      }

      after = original.copy(payload = compressed)
    }

    val result = chain.handle(after)
    // The cast throws if the chain returns anything other than an ApiResponse.
    val resp = result as ApiResponse
    if (resp.compressType != CompressType.COMPRESS_TYPE_GZIP) {
      return resp
    }

    // A GZIP-marked response with a null body is returned as is, still flagged GZIP.
    val body = resp.body ?: return resp
    val decompressed =
      AppUtils.gzipDecompress(body) ?: run {
        val encodedBody = AppUtils.base64Encode(body)
        RpcLog.run {
          logError(
            StringDecoder.decode("CItspsreroecoptnmre"),
            StringDecoder.decode("r c ondsdemlpeiopbtadfa osyse!e a:rs") + encodedBody
          )
        }


        return ApiResponse(
          100005,
          StringDecoder.decode("r c paeetsoeiafdadsroes p!lmns"),
          seqId = original.manifest.seqId
        )
      }
    // The copy is flagged COMPRESS_TYPE_NONE so the flag matches the now-plain body.
    return resp.copy(
      body = decompressed,
      compressType = CompressType.COMPRESS_TYPE_NONE
    )
  }
}
