/*
 * Before a request goes down the chain, it asks RouteResolver for another route for the request
 * URL and, when one is found, swaps in the rewritten URL. UrlResolver.resolve returns a pair of an
 * optional RedirectRecord and the URL to use. When the outcome is an ItemOutcome, it also caches
 * the original and new hosts as a BackupDomain pair, logs and reports. Otherwise it returns the
 * original URL with no record. Any exception during resolution is logged and reported, and the
 * unchanged request still goes on through chain.handle.
 */
package app.latency2

import app.api2.RequestOptions
import app.api2.SuspendAction
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.domaincache.DomainCache
import app.domaincache.DomainType
import app.log.reporting.ErrorReporter
import app.net.cache.AfterCallAction
import app.net.cache.RedirectRecord
import app.service2.RouteResolver
import app.service2.TaskRunnerProxy
import app.state2.ConfigHolder
import app.state2.Outcome
import app.sync.InterceptorChain
import StringDecoder.StringDecoder
import com.prirerex.lib.domain_optimization_api.utils.HttpUrl

class BackupDomainInterceptor : SuspendAction {
  override suspend fun intercept(
    chain: InterceptorChain
  ): Any? {
    var spec = chain.request
    val originalUrl = (if (spec.key == RequestOptions.PERSISTENT) spec.title else spec.id).let {
      // When the chosen field is null, an HttpUrl is built from fixed decoded strings, so
      // resolution still gets a non-null URL.
      if (it != null) {
        HttpUrl.Parser.parse(it)
      } else {
        HttpUrl(
          StringDecoder.decode("ukonwn"),
          emptyList(),
          -1,
          StringDecoder.decode("ukonwn"),
          null,
        )
      }
    }

    // The config id and connection are read once here, only to fill the log and report fields in
    // the catch block.
    val configId = ConfigHolder.INSTANCE.resolve() ?: StringDecoder.decode("")
    val serviceId = TaskRunnerProxy.getConnection()

    try {
      val resolved = UrlResolver.resolve(originalUrl)
      val host = resolved.second
      // The request is rebuilt only when the resolved URL differs from the original. A null
      // rewrite makes resolve hand back originalUrl, so nothing changes here.
      if (host != originalUrl) {
        val newId = host.toString()
        val api = AfterCallAction.cache
        // If the cache has no entry for chain.id, the redirect record is dropped, but the request
        // is still rewritten.
        api.get(chain.id)?.redirect = resolved.first
        spec = when (spec.key) {
          RequestOptions.PERSISTENT -> spec.copy(title = newId)
          else -> spec.copy(id = newId)
        }
      }
    } catch (e: Exception) {
      RpcLog.logger.run {
        val tag = StringDecoder.decode("BmrcntoeDpiaeIpuatronkc")
        val msg =
          StringDecoder.decode("resem =oae :glrrprc") + e.message + StringDecoder.decode(" aad=t") + serviceId +
            StringDecoder.decode(" sueco=r") + configId
        RpcLog.logError(tag, msg)
      }

      ErrorReporter.report(
        100000,
        originalUrl.host, null, null,
        configId, serviceId, e, false, 0
      )
    }

    return chain.handle(
      spec
    )
  }

  object UrlResolver {
    fun resolve(
      originalUrl: HttpUrl,
    ): Pair<RedirectRecord?, HttpUrl> {
      val configId = ConfigHolder.INSTANCE.resolve() ?: StringDecoder.decode("")
      val serviceId = TaskRunnerProxy.getConnection()
      val routeOutcome = RouteResolver.resolveSession(originalUrl)
      // Only an ItemOutcome counts as a usable route. Any other outcome falls through to the debug
      // log and report at the end.
      if (routeOutcome is Outcome.ItemOutcome) {
        val msg = routeOutcome.text
        val rewriteUrl =
          RouteResolver.rewriteUrl(originalUrl, routeOutcome)
        val originalHost = originalUrl.host
        // rewriteUrl may be null. The domain pair is cached only when it is non-null, but the
        // record, log and report below are built either way.
        if (rewriteUrl != null) {
          DomainCache.instance.cacheDomainPair(
            originalHost, rewriteUrl.host,
            DomainType.BackupDomain
          )
        }

        val item = routeOutcome.item
        val record = RedirectRecord(
          originalHost, rewriteUrl.toString(), msg, item.buildParamString()
        )

        RpcLog.logger.run {
          val tag = StringDecoder.decode("BmrcntoeDpiaeIpuatronkc")
          RpcLog.logInfo(tag, StringBuilder().apply {
            append(StringDecoder.decode("rs :ullslcrepo au ee:scdc"))
            append(originalUrl)
            append(StringDecoder.decode(",lr:n w ue"))

            append(rewriteUrl)
            append(StringDecoder.decode(" sueco=r"))

            append(configId)
            append(StringDecoder.decode(" ye=ahcmKt"))
            append(msg)
            // Item details go into the log only while DebugFlags is enabled.
            if (DebugFlags.enabled) {
              append(StringDecoder.decode("mme=tIhatc"))

              append(item)
            } else {
              append(StringDecoder.decode(""))
            }
          }.toString())
        }

        ErrorReporter.report(
          200, originalUrl.host,
          rewriteUrl?.host, rewriteUrl.toString(),
          configId, serviceId, null, true, 0
        )

        // The record is returned even when rewriteUrl is null. The caller then sees an unchanged
        // URL and does not attach it.
        return Pair(record, rewriteUrl ?: originalUrl)
      }

      RpcLog.logger.run {
        RpcLog.logDebug(
          StringDecoder.decode("BmrcntoeDpiaeIpuatronkc"),
          StringDecoder.decode("rcml pef eyc:n=eialo rugpt") + originalUrl + StringDecoder.decode(" aad=t") + serviceId +
            StringDecoder.decode(" sueco=r") + configId
        )
      }


      // An Exception is created here without being thrown, so the report has an error object even
      // though resolution simply found no route.
      ErrorReporter.report(
        100000,
        originalUrl.host, null, null,
        configId, serviceId,

        Exception(
          StringDecoder.decode("coknndoiuDg itpnuoanfCcamnf oBa")
        ),
        true, 0
      )

      return Pair(null, originalUrl)
    }
  }
}
