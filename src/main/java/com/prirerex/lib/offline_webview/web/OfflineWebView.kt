/*
 * Loads pages in a WebView through an offline resource cache and reports how each navigation was
 * served. Each loadUrl call goes to loadResource. When debugMode is on and the URL is http or
 * https, loadResource looks the URL up in ResourceCache, sends an analytics event and lets
 * urlLoader rewrite the URL; otherwise the URL loads as given. Before loading, it resets the
 * navigation-tracking fields on the stored OfflineWebViewClient. onResult does the same reset for
 * a URL delivered by callback. destroy and detach both release urlLoader.
 */
package com.prirerex.lib.offline_webview.web

import kotlin.Pair

import StringDecoder.StringDecoder

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

import webcache.OfflineWebCacheLoader

import com.prirerex.lib.offline_resource.model.CacheStatus
import com.prirerex.lib.offline_resource.model.ResourceInfo

import app.offline.ResourceCache
import app.offline.resource.OfflineResourceLoader
import app.offline.resource.UrlLoader
import app.offline2.OfflineResource
import app.callback6.OfflineWebViewClient
import app.callback6.StringCallback
import app.serialize.AppHelper
import app.concurrent.TaskRunner2
import app.dispatch6.DispatchRunnable
import app.net.mime.LogFacade
import urls.CallState

/**
 * 可加载离线缓存资源的 WebView
 */
open class OfflineWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs), StringCallback {
    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Chosen once at construction. loadResource calls it only while debugMode is true, so it
     * reaches this loader only when debugMode is also true at that call.
     */
    val urlLoader: UrlLoader = if (OfflineResource.debugMode) {
        OfflineResourceLoader(this)
    } else {
        OfflineWebCacheLoader()
    }
    var redirecting = false

    /**
     * Tracking target for every navigation. It starts with a client built from null and is
     * replaced only by OfflineWebViewClient instances passed to setWebViewClient.
     */
    private var offlineWebViewClient: OfflineWebViewClient =
        OfflineWebViewClient(null)

    /**
     * 初始化UA
     */
    init {
        // 覆写WebView的WebViewClient,以替换资源
        super.setWebViewClient(offlineWebViewClient)
        val ua = settings.userAgentString
        TaskRunner2.execute(DispatchRunnable(2, context, ua))
    }

    /**
     * 设置新的 OfflineWebViewClient
     *
     * @param client
     */
    override fun setWebViewClient(client: WebViewClient) {
        // Any other client type is installed, but tracking fields keep going to the previously
        // stored OfflineWebViewClient.
        if (client is OfflineWebViewClient) {
            offlineWebViewClient = client
        }
        super.setWebViewClient(client)
    }

    /**
     * 加载url
     *
     * @param url
     */
    final override fun loadUrl(url: String) {
        // Final, so every single-argument load takes the offline lookup path, with null headers.
        loadResource(url, null)
    }

    final override fun destroy() {
        super.destroy()
        urlLoader.destroy()
    }

    fun loadResource(url: String, headers: Map<String, String>?) {
        // 加载离线网页资源
        val startTime = System.currentTimeMillis()
        val uri = Uri.parse(url)
        var isLoadOffline = OfflineResource.debugMode && ("http" == uri.scheme || "https" == uri.scheme)
        if (isLoadOffline) {
            val resourceInfo = ResourceCache.resolveResource(url, url)
            val ssrResourceInfo: ResourceInfo? = ResourceCache.resolveSsrResource(url)
            isLoadOffline = resourceInfo != null || ssrResourceInfo != null
            // A null resource or a null isRedirect gives false; only the value 1 counts as a
            // redirect.
            redirecting = resourceInfo?.isRedirect?.let { it == 1 } ?: false

            // SSR 资源是否已缓存
            val isSsrCached = ssrResourceInfo?.cacheStatus == CacheStatus.CACHED
            // 离线命中状态
            val isOfflineHit = if (isSsrCached) {
                // With SSR cached, the page counts as a hit if the main resource exists and is not
                // pending. For example, a main resource that is CACHED, or in some status other
                // than pending, gives true. Without SSR, the resource must be CACHED.
                resourceInfo != null && resourceInfo.cacheStatus != CacheStatus.PENDING_CACHE
            } else {
                resourceInfo?.cacheStatus == CacheStatus.CACHED
            }

            // 确定命中类型
            val hitType = when {
                isSsrCached -> StringDecoder.decode("srs")
                // Types 1 and 6 get one label when cached or pending and the fallback label for
                // any other status.
                resourceInfo != null && (resourceInfo.type == 1 || resourceInfo.type == 6) ->
                    if (resourceInfo.cacheStatus == CacheStatus.CACHED || resourceInfo.cacheStatus == CacheStatus.PENDING_CACHE) {
                        StringDecoder.decode("sap")
                    } else {
                        StringDecoder.decode("nraolm")
                    }
                else -> StringDecoder.decode("nraolm")
            }

            val offlineStatus = OfflineWebViewClient.describeState(isSsrCached, isOfflineHit)

            // 记录导航离线情况
            val navIsoff = when {
                // For that hit type, both SSR-cached and offline-hit must hold to report 1.
                hitType == "ssr" -> if (isSsrCached && isOfflineHit) StringDecoder.decode("1") else StringDecoder.decode("0")
                isOfflineHit -> StringDecoder.decode("1")
                else -> StringDecoder.decode("0")
            }

            // The state pair reports whether a cached or SSR resource was found, not whether the
            // page was actually served offline.
            AppHelper.sendEvent(
                StringDecoder.decode("fp_bonw_eel"),
                Pair(StringDecoder.decode("staet"), if (isLoadOffline) StringDecoder.decode("1") else StringDecoder.decode("0")), // 请求状态 (是否走离线资源)
                Pair(StringDecoder.decode("referer"), url), // 请求地址 (URL)
                Pair(StringDecoder.decode("rsletu"), offlineStatus),
                Pair(StringDecoder.decode("rdoestlecu"), navIsoff)
            )
        } else redirecting = false
        if (!isLoadOffline) {
            LogFacade.w("75375c2c0b", url + "7bf4d4e") // 走原始请求
        }

        // 记录导航开始
        offlineWebViewClient.lastNavigationTime = startTime
        // Tracking resets only for http URLs. hitCount and missCount are reached through the
        // class, so they are shared by every view.
        if (OfflineWebViewClient.isHttpUrl(url)) {
            offlineWebViewClient.currentUrl = url
            offlineWebViewClient.isOfflineHit = isLoadOffline
            offlineWebViewClient.isRedirect = redirecting
            OfflineWebViewClient.hitCount = 0
            OfflineWebViewClient.missCount = 0
            offlineWebViewClient.visibleReportPending = true
            offlineWebViewClient.finishReportPending = true
        }

        if (null == headers) {
            val finalUrl = if (isLoadOffline) urlLoader.loadUrl(url) else url
            // A null result from urlLoader cancels the navigation; nothing is loaded.
            finalUrl ?: return
            super.loadUrl(CallState.decorateUrl(finalUrl))
        } else {
            val finalUrl = if (isLoadOffline) urlLoader.loadUrl(url) else url
            finalUrl ?: return
            super.loadUrl(CallState.decorateUrl(finalUrl), headers)
        }
    }

    /**
     * 在主线程中按离线资源方式加载给定 url
     */
    final override fun onResult(resJSON: String?) {
        // Posted so the tracking writes and the load run on the view's thread. isOfflineHit is
        // forced to true because this URL came from the offline loader.
        post {
            // 记录导航开始
            offlineWebViewClient.lastNavigationTime = System.currentTimeMillis()
            // A null resJSON is treated as empty here, so it fails the http check and skips the
            // tracking reset.
            if (OfflineWebViewClient.isHttpUrl(resJSON.orEmpty())) {
                offlineWebViewClient.currentUrl = resJSON.orEmpty()
                offlineWebViewClient.isOfflineHit = true
                offlineWebViewClient.isRedirect = redirecting
                OfflineWebViewClient.hitCount = 0
                OfflineWebViewClient.missCount = 0
                offlineWebViewClient.visibleReportPending = true
                offlineWebViewClient.finishReportPending = true
            }
            super.loadUrl(CallState.decorateUrl(resJSON))
        }
    }

    override fun loadUrl(url: String, headers: Map<String, String>?) {
        loadResource(url, headers)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // urlLoader is released here and in destroy, so it can be released twice.
        urlLoader.destroy()
    }
}
