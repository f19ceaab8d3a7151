/*
 * Builds the coroutine scopes that download code runs in, each with its own exception handler.
 * getScope returns a lazily built scope based on Dispatchers.IO, and sIoScope runs on one thread
 * from DownloadThreadFactory. Both scopes add the shared defaultDispatcher element and a
 * CoroutineErrorHandler that carries a tag.
 */
package app.download

import kotlinx.coroutines.Dispatchers
import StringDecoder.StringDecoder
import app.device.util.AppUtils
import app.download.settings.DownloadConfig
import app.media5.AppUtils as MediaAppUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 协程Scope管理对象
 * 用于管理下载相关的协程执行环境
 */
internal object CoroutineScopes {
    /**
     * 获取默认主Scope
     * @return CoroutineScope实例
     */
    @JvmStatic
    fun getScope(): CoroutineScope = sProgramScope

    // 默认Scope
    private val sProgramScope: CoroutineScope by lazy {
        // Context elements are combined with plus, and a later element with the same key replaces
        // an earlier one, so this order decides which dispatcher and handler take effect. The
        // block is lazy, so defaultDispatcher is already set when it runs.
        CoroutineScope(
           Dispatchers.IO + CoroutineName(StringDecoder.decode("d_atlhpnrcddwdo_aatireo_siohe")) +
                    defaultDispatcher + CoroutineErrorHandler(StringDecoder.decode("ruSponec"))
        )
    }

    // 单线程Scope
    val sIoScope: CoroutineScope by lazy {
        // Coroutines in this scope are resumed one at a time on a single executor thread.
        CoroutineScope(
            Executors.newSingleThreadExecutor(DownloadThreadFactory.INSTANCE).asCoroutineDispatcher() +
                    defaultDispatcher +
                    CoroutineErrorHandler(StringDecoder.decode("btScope"))
        )
    }

    // 两个Scope共用
    val defaultDispatcher = AppUtils.createDefaultBuilder()


    /**
     * 协程异常处理器
     * 用于捕获和处理协程执行中的异常
     */
    class CoroutineErrorHandler(val tag:String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        // The exception is reported with the tag unless shouldSampleEvent returns true. When
        // DownloadConfig.rangeAlignEnabled is set, the exception is thrown again from the handler
        // instead of being absorbed.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (!MediaAppUtils.shouldSampleEvent()) {
                MediaAppUtils.logErrorEvent(StringDecoder.decode("ceooitrnu"),exception).apply {
                    add(StringDecoder.decode("ietmytep_"),tag)
                    flush()
                }
            }
            if (DownloadConfig.rangeAlignEnabled) throw exception
        }
    }
}
