/*
 * Routes several unrelated callbacks through one class. The untyped delegate is cast to a
 * different receiver in each method, so an instance only works for the callback whose delegate
 * type it was built with. Attribution changes are stored on an Adjust tracker, and they are
 * forwarded only once that tracker has started. A downloaded weights file is parsed into named
 * tensors, renamed through an alias table and wrapped as model weights, which are then bound to
 * every pending model task. Load-more, banner click and photo-wall item click each start paging,
 * navigation or profile opening, and the two click paths also log analytics.
 */
package app.banner

import android.view.View
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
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
import app.util7.SplashNavigator
import app.util8.ComposeUtils

/**
 * The delegate is kept as Any, so a delegate of the wrong type throws ClassCastException at the
 * first cast inside whichever callback is invoked.
 */
class ActionRouter(@JvmField val delegate: Any?) : OnAttributionChangedListener,
    OnBannerListener<Any?>, QuickAdapter.OnItemClickListener, QuickAdapter.RequestLoadMoreListener,
    FileFetcher.Listener {

    /**
     * Stores the attribution and its string form before any sending, so the tracker holds the
     * latest value even while not started; a null attribution leaves both fields null.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        val tracker = delegate as AdjustTracker
        tracker.attribution = attribution
        tracker.attributionInfo = attribution?.toString()
        // Sending the attribution and reporting stats happen only after the tracker has started;
        // before that the attribution is just kept.
        if (tracker.started) {
            tracker.sendAttribution(attribution)
            tracker.reportStats()
        }
        // The log line is written on every call, together with the started flag, whether or not
        // the attribution was sent.
        tracker.logger.i(
            StringCodec.decode("dttJvdasnt-A-ucoiAqi"),
            StringCodec.decode("atoeandid utpr,ibsutttauj ") + attribution + StringCodec.decode(" erat=Ssdti") + tracker.started
        )
    }

    /**
     * The delegate must be the list of model tasks waiting for these weights; none is bound unless
     * parsing, renaming and weight construction all succeed.
     */
    override fun onFileReady(file: File?) {
        val tasks = delegate as MutableList<ModelManager.Task>
        // File layout: 4-byte little-endian JSON length, JSON of tensor shapes by name, then the float data.
        val tensors: HashMap<String, Tensor>? = run parse@{
            // Once the crash shield lists the parser class as crashing, parsing is skipped and the
            // result is null.
            if (!CrashShield.crashingClasses.contains(WeightsParser::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file!!)
                    // available() is used as the file length; the byte array is sized to it and
                    // filled in one readFully call.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte header, or one whose declared JSON length
                    // runs past the end, falls through to a null result.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.getInt()
                        // The tensor data starts right after the header and JSON; for example, a
                        // JSON length of 60 puts the first tensor at byte 64.
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, TextCharsets.DEFAULT))
                            val names: JSONArray = json.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (k in 0 until count) {
                                keys[k] = names.getString(k)
                            }
                            // Tensors are read from the data block in sorted name order, so the
                            // byte layout follows key order rather than the JSON object's own
                            // ordering.
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, Tensor>()
                            for (key in keys) {
                                if (key != null) {
                                    val shapeArray = json.getJSONArray(key)
                                    val dims = shapeArray.length()
                                    val shape = IntArray(dims)
                                    // size is the product of the dimensions, so shape [3, 4] gives
                                    // 12 floats, or 48 bytes; an empty shape array gives one
                                    // element.
                                    var size = 1
                                    for (d in 0 until dims) {
                                        shape[d] = shapeArray.getInt(d)
                                        size *= shape[d]
                                    }
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    // A tensor that runs past the end of the file discards the
                                    // whole map rather than returning the tensors read so far.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    // Copies size little-endian floats into the tensor's data
                                    // array; offset then moves to the next tensor.
                                    buffer.asFloatBuffer().get(tensor.data, 0, size)
                                    result[key] = tensor
                                    offset = end
                                }
                            }
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                    // An unreadable file yields no weights.
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are handed to the crash shield together
                    // with the parser class.
                    CrashShield.handleThrowable(WeightsParser::class.java, e)
                }
            }
            null
        }
        // Keys without an alias keep their name; a key whose alias maps to null aborts renaming
        // and yields null.
        val renamed: HashMap<String, Tensor>? = run rename@{
            if (tensors != null) {
                val result = HashMap<String, Tensor>()
                // The alias table is read only while the weights class is not listed as crashing;
                // a throwable raised while reading it is passed to the crash shield.
                val aliases: Map<String, String?>? = if (!CrashShield.crashingClasses.contains(ModelWeights::class.java)) {
                    try {
                        ModelWeights.KEY_ALIASES
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ModelWeights::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for (entry in tensors.entries) {
                    var key: String? = entry.key
                    if (aliases!!.containsKey(entry.key)) {
                        key = aliases[entry.key]
                        if (key == null) {
                            return@rename null
                        }
                    }
                    result[key!!] = entry.value
                }
                return@rename result
            }
            null
        }
        // A failing ModelWeights constructor is treated like a failed parse, so no task gets
        // bound.
        val weights = if (renamed != null) {
            try {
                ModelWeights(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (weights != null) {
            tasks.forEach { target ->
                val key = "${target.name}_${target.version}" + "_luer"
                val binder = ModelBinder(target, weights)
                ModelManager.Task.Companion.fetch(target.uri, key, binder)
            }
        }

    }

    /**
     * Loads the fragment's current page for the current user inside the view model's scope; the
     * page number is read at call time and is not advanced here.
     */
    override fun onLoadMoreRequested() {
        (delegate as ContentListFragment).let {
            val viewModel = it.getViewModel()
            val userId = UserManager.getUserId()
            val page = it.page

            Coroutines.launch(
                ComposeUtils.scopeOf(viewModel),
                null,
                null,
                ContentPageLoadTask(userId, -1, page, 32, viewModel, false, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                3
            )
        }
    }

    /**
     * Clicks on the banner holder's item view are briefly disabled, the click is logged with the
     * banner id, and then the deeplink is opened if present.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        val section = delegate as BannerSection
        val cmsBanner = data as CmsBannerInfo
        val adapter = section.adapter
        ClickUtils.disableClickBriefly((adapter!!.getViewHolder() as BannerItemAdapter.Holder).itemView)
        EventLogger.logFullEvent(
            StringCodec.decode("ccikl"),
            section.pageName ?: StringCodec.decode(""),
            StringCodec.decode(""),
            StringCodec.decode(""),
            "${cmsBanner.bannerId}"
        )
        // A null result from isBlank counts as not blank, so navigation goes ahead; only an
        // explicit true skips it.
        if (StringUtils.isBlank(cmsBanner.deeplink) != true) {
            // A web deeplink is rebuilt by BannerUrl with the section's page name; other deeplink
            // types go to the navigator unchanged.
            val url = if (cmsBanner.deeplinkType == "web") {
                BannerUrl.withBannerFrom(
                    cmsBanner.deeplink ?: StringCodec.decode(""),
                    section.pageName ?: StringCodec.decode(""),
                )
            } else {
                cmsBanner.deeplink
            }
            SplashNavigator.open(section.context, url)
        }

    }


    /**
     * Opens the tapped user's profile, unless the cached user record marks the account deleted, in
     * which case only a toast is shown.
     */
    override fun onItemClick(adapter: QuickAdapter, view: View, i: Int) {
        val fragment = delegate as PhotoWallFragment
        fragment.activity?.let { ac ->
            val item = fragment.adapter.getItem(i) as UserInfo?
            val uid = item?.uid ?: StringCodec.decode("")
            // Only a cached record flagged as deleted blocks the profile; a missing cache entry
            // lets the profile open.
            val properties = UserRepository2.getCachedUser(uid)
            if (properties != null && properties.isDeleted) {
                ToastHelper.show(ac.getString(R.string.q7q))
            } else {
                ProfileLauncher.open(
                    ac,
                    item?.uid ?: StringCodec.decode(""),
                    fragment.listType,
                    item?.recoCover?.url,
                    item?.recoCover?.urlLow,
                    null,
                    32
                )
                // The click event records the list type, user id, picture url and request id; a
                // null item records a request id of 0.
                val event = EventBuilder(StringCodec.decode("p__cclalicilwk"))
                event.put(StringCodec.decode("frmo"), fragment.listType.name)
                event.put(StringCodec.decode("tiudrtea_g"), item?.uid)
                event.put(StringCodec.decode("pic_url"), item?.selnoRelPicUrl)
                val reqIdKey = StringCodec.decode("ri_dqseetu")
                // putLong adds the request id and returns the key used here, and that key holds
                // "1" when the item's callRebateMinute is positive, otherwise "0".
                event.put(
                    EventParams.putLong(if (item != null) item.reqId else 0L, event, reqIdKey, "iucsotd_nis"),
                    StringCodec.decode(if (item != null && item.callRebateMinute > 0) "1" else "0")
                )
                EventUploader.Companion.upload(event, false, 3)
            }
        }
    }

}
