/*
 * Runs one of several deferred tasks, chosen by an integer type code. Each branch casts its two
 * untyped arguments to the types that branch expects, so callers must pair each code with matching
 * arguments, or run fails with a ClassCastException. No state is kept between runs beyond the
 * constructor values. Branches reach shared objects such as the preference store, the class error
 * registry and the request loggers. Any code other than 1 to 6 falls into the API request error
 * path.
 */
package app.dispatch6

import StringDecoder.StringDecoder
import android.content.Context
import android.os.Build
import android.view.View
import app.ads.cache.ApiRequest
import app.ads.log.ApiLogger
import app.args.ArgsReceiver
import app.banner4.GiftFloatManager
import app.banner4.LuckyGiftLayoutListener
import app.billing5.Helper
import app.billing5.ReflectUtils
import errorguard.ClassErrorRegistry
import app.game.ReportBridge
import app.live.notice.LuckyGiftCmd
import app.net.mime.LogFacade
import app.offline3.OfflineResourceManager
import app.serialize.AppHelper
import app.core4.Logger
import app.util.PackageInfoUtils
import app.core.Logger as RequestLogger
import pay.net.BaseRequest
import java.io.IOException

class DispatchRunnable(private val type: Int, private val param1: Any, private val param2: Any?) : Runnable {

    override fun run() {
        when (type) {
            1 -> {
                val receiver = param1 as ArgsReceiver
                val args = (param2 as Array<String>).copyOf()
                // Always fails with a NullPointerException.
                throw NullPointerException()
            }
            2 -> {
                val context: Context = param1 as Context
                val userAgent = param2 as String
                val mPref = OfflineResourceManager.INSTANCE
                try {
                    if (mPref.getBoolean(StringDecoder.decode("fintr_tiis"), true)) {
                        PackageInfoUtils.getPackageInfo(context)?.let {
                            val packageName = it.packageName
                            val versionName = it.versionName
                            // longVersionCode exists only from API 28; older devices use the int
                            // versionCode. Both become strings, so the event field has one type
                            // either way.
                            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                it.longVersionCode.toString()
                            } else {
                                it.versionCode.toString()
                            }
                            AppHelper.sendEvent(
                                StringDecoder.decode("fn_bitw_iel"),
                                Pair(StringDecoder.decode("vcosri_edneo"), versionCode),
                                Pair(StringDecoder.decode("vnosri_emnea"), versionName),
                                Pair(StringDecoder.decode("pngkca_emeaa"), packageName),
                                Pair(StringDecoder.decode("ua"), userAgent),
                            )
                            mPref.putValue(false, StringDecoder.decode("fintr_tiis"))
                        }
                    }
                } catch (tr: Exception) {
                    // Failures in the lookup or the send are logged here rather than thrown out of
                    // the runnable.
                    LogFacade.e("75375c2c0b", tr.message + "d426b757f58", tr)
                }
            }
            3 -> {
                Logger.d(StringDecoder.decode("RttoilaoolnonmlFAoreCmr"), StringDecoder.decode("pkl  tgcuyfyail ") + param1)
                (param2 as GiftFloatManager).apply {
                    val giftView = luckyGiftView
                    giftView.visibility = View.VISIBLE
                    // The gift is shown at once only when the view has been laid out and has no
                    // pending layout request. Otherwise the command is handed to a
                    // LuckyGiftLayoutListener attached to the view's layout changes.
                    if (giftView.isLaidOut && !giftView.isLayoutRequested) {
                        // When roomParams or its liveId is null, the decoded fallback string is
                        // passed instead.
                        luckyGiftView.showGift(param1 as LuckyGiftCmd, isFromSelf(), roomParams?.liveId ?: StringDecoder.decode(""))
                        return@apply
                    }
                    luckyGiftView.addOnLayoutChangeListener(LuckyGiftLayoutListener(this, param1))
                }
            }
            4 -> (param1 as ReportBridge).run {
                val url = param2 as String
                webView.loadUrl(url)
                Logger.d(bridgeName, StringDecoder.decode("wd=al\uff1aUlrtatetesp") + url)
            }
            5 -> {
                val request = param1 as BaseRequest<*>
                val be = param2 as IOException?
                BaseRequest.logger.run {
                    try {
                        // The IOException here may be null, as the nullable cast allows. An
                        // exception from the listener itself is logged and the original error's
                        // stack trace printed, so it never escapes run.
                        request.listener.onError(be)
                    } catch (e: Exception) {
                        RequestLogger.logError(this, StringDecoder.decode("noeirutk =apneFnroecxowlite ") + e.message)
                        be?.printStackTrace()
                    }
                }
            }
            6 -> (param1 as ReflectUtils.Target).apply {
                val context = param2 as Context
                val clazz = Helper::class.java
                // Initialization is attempted only while Helper's class is absent from the
                // registry. Any throwable from init is caught and passed to
                // ClassErrorRegistry.report instead of propagating.
                if (clazz !in ClassErrorRegistry.registry) {
                    kotlin.runCatching {
                        Helper.init(this, context.packageName)
                    }.onFailure {
                        ClassErrorRegistry.report(clazz, it)
                    }
                }
            }
            else -> {
                // Every unmatched code lands here. Unlike code 5, param2 must be a non-null
                // IOException, or this cast fails.
                val request = param1 as ApiRequest
                val be = param2 as IOException
                ApiRequest.logger.run {
                    try {
                        request.callback.onError(be)
                    } catch (e: Exception) {
                        ApiLogger.logError(this, StringDecoder.decode("noeirutk =apneFnroecxowlite ") + e.message)
                        be.printStackTrace()
                    }
                }
            }
        }
    }
}
