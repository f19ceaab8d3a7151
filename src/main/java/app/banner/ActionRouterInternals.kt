package app.banner

import android.util.Pair
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.netease.nimlib.biz.session.a
import com.netease.nimlib.util.f
import com.youth.banner.listener.OnBannerListener
import org.json.JSONArray
import org.json.JSONObject
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import app.adapter.ContentAdapterBase as QuickAdapter
import app.analytics4.EventBuilder
import app.analytics4.EventLogger
import app.banner3.BannerUrl
import cms.CmsBannerAdapter as BannerItemAdapter
import app.core.CoroutineLauncher as Coroutines
import StringDecoder.StringDecoder as StringCodec
import app.content.ContentListFragment
import app.core4.ClickUtils
import app.core4.ToastHelper
import app.download.FileFetcher
import app.analytics4.EventChain as EventParams
import app.selnorel.BannerSection
import app.ml.ModelBinder
import app.ml.ModelManager
import app.ml.ModelWeights
import app.ml.Tensor
import app.ml.WeightsParser
import app.photowall.PhotoWallFragment
import app.profile.ProfileLauncher
import app.safety.CrashShield
import log.api.Analytics as EventUploader
import app.text.StringUtils
import app.text.Charsets as TextCharsets
import app.tracking.AdjustTracker
import app.upload4.ContentPageLoadTask
import app.user3.UserManager
import app.user3.UserRepository2
import app.util3.AppUtils
import app.util7.SplashNavigator
import app.util8.ComposeUtils

/**
 * ActionRouter's roles for kinds nothing builds, moved unchanged here.
 * ActionRouter is built by BannerSection (banner clicks), AdjustTracker (attribution changes) and PhotoWallFragment
 * (row clicks). Nothing builds it with a ListenableFuture (the CallbackToFutureAdapter resolver over FutureBridge,
 * declared nowhere), a Class (gson's internal ObjectConstructor over the shrunk ConstructorConstructor.tc) or a NIM
 * session object (the shrunk f.a transform over biz.session.a). This file stays out of the build.
 */
class ActionRouterInternals(@JvmField val delegate: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    ObjectConstructor<Any?>, f.a {

    override fun attachCompleter(l: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = delegate as ListenableFuture<*>
        FutureBridge.propagate(false, future, l, AppUtils.getDefaultInstance())
        // CallbackToFutureAdapter uses this string only as the future's debug label. It embeds the
        // source future's own string.
        return "nonCancellationPropagating[$future]"
    }

    override fun construct(): Any? {
        return ConstructorConstructor.tc(delegate as Class<*>)
    }

    override fun transform(input: Any?): Any? {
        return a.h1(delegate as a, input as Pair<String, Boolean>)
    }
}
