/*
 * Drives the pre-connect panel of a call screen from a CallState. onStartTracking binds the views,
 * throttles taps on the content area, hides the hang-up button and offsets the bottom bar above
 * the navigation bar. onEndTracking subscribes to the EventBus and inflates the connecting layout.
 * onSaveState reports an analytics event, takes the activity-scoped CallViewModel, fills in the
 * peer's nickname and address, and plays the avatar animation with the current user's avatar.
 * onDestroy unsubscribes and reports call duration and tags. When a connect-success event arrives,
 * the animations and content are hidden.
 */
package app.call.ui5

import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import app.call.state.CallState
import app.call2.CallViewModel
import app.dialog.internal.ViewUtils
import log.api.Analytics.EventDispatcher
import app.event2.EventBus
import app.analytics4.EventBuilder
import app.message2.RequestSender
import app.analytics4.EventChain as EventParamHelper
import app.svga.SvgaDrawable
import app.svga.TextLayoutCache
import app.util.text.TextBuilders
import bitmap.CircleBorderTransformation
import app.ui10.DisplayInfo
import app.user3.UserRepository2 as UserLoader
import app.user3.UserRepository2
import app.ui14.DelegatingPresenter
import app.core4.AppResources
import app.core4.Logger
import com.prirerex.lib.images.LayoutInflaterProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import bitmapload.CropTransformation
import request.ImageOptions
import request.LoadListener
import request.listener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import app.user3.UserManager
import StringDecoder.StringDecoder

class CallPanelFragment : DelegatingPresenter<CallState>() {
    /**
     * Assigned only in onSaveState and read in onDestroy, so it stays null until onSaveState has
     * run.
     */
    @JvmField var viewModel: CallViewModel? = null
    @JvmField val logTag = StringDecoder.decode("UtmeteroanasocmSMCtnhrp")
    private var contentLayout: ConstraintLayout? = null
    private var bottomLayout: ConstraintLayout? = null
    @JvmField var hangUpButton: ImageView? = null
    private var nicknameView: TextView? = null
    private var addressView: TextView? = null
    private var avatarSvga: SVGAImageView? = null
    private var ringSvga: SVGAImageView? = null
    var coverImage: ImageView? = null

    override fun getLayoutResId(): Int = throw NullPointerException()

    override fun shouldHandleEvent(type: String, action: String, data: Any?): Boolean {
        logEvent(type, action, data)
        return when {
            (type == "outgoing" || type == "before_connect" || type == "all") -> {
                when (action) {
                    "connectSuccess" -> {
                        ringSvga?.jh()
                        avatarSvga?.jh()
                        contentLayout?.visibility = View.GONE
                    }
                    "beforeConnectSwitchVideoPreviewView" ->{
                        // Switching the video preview is passed on as a separate event with
                        // payload true.
                        forwardEvent(StringDecoder.decode("vedoi"),StringDecoder.decode("sdetrwoePiiiciVwVvehwe"),true)
                    }
                    else -> return false
                }
                true
            }
            else -> false
        }
    }

    override fun onStartTracking() {
        super.onStartTracking()
        contentLayout = view?.findViewById(R.id.dpt)

        contentLayout?.let { layout ->
            // Ignore further clicks for 600 ms after a click
            layout.setOnClickListener {
                layout.isClickable = false
                layout.postDelayed({ layout.isClickable = true }, 600)
            }
        }

        nicknameView = view?.findViewById(R.id.hsp)
        addressView = view?.findViewById(R.id.hol)
        bottomLayout = view?.findViewById(R.id.dsj)
        view?.findViewById<View>(R.id.h8_)?.visibility = View.GONE
        // The view hidden here is the one bound as hangUpButton below, which is hidden again
        // there.
        view?.findViewById<View>(R.id.ohs)?.visibility = View.GONE
        view?.findViewById<View>(R.id.ojx)?.visibility = View.VISIBLE
        ringSvga = view?.findViewById(R.id.h4w)
        avatarSvga = view?.findViewById(R.id.h4u)
        ringSvga?.visibility = View.VISIBLE
        coverImage = view?.findViewById(R.id.o5o)
        hangUpButton = view?.findViewById(R.id.ohs)
        hangUpButton?.visibility = View.GONE
        Logger.d(logTag, StringDecoder.decode("d, ao-lmehegCvsnctoiq"))
        hangUpButton?.let { button -> button.setOnClickListener(ProfileClickHandler(button, this)) }
        hostActivity?.run {
            // The coroutine runs in the host activity's lifecycle scope, so it is cancelled when
            // that lifecycle is destroyed.
            lifecycle.coroutineScope.launch(block = DelayedReveal(this@CallPanelFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        // Only the bottom margin is set, to the navigation bar height; a 48 px bar gives margins
        // 0, 0, 0, 48.
        bottomLayout?.let { layout ->
            ViewUtils.setMargins(
                layout,
                0,
                0,
                0,
                DisplayInfo.navigationBarHeight
            )
        }
    }

    override fun onEndTracking() {
        super.onEndTracking()
        // Subscription happens before the host-activity check, so the panel is subscribed even
        // when inflation is skipped; onDestroy removes it.
        EventBus.INSTANCE.autoRegister(this)
        Logger.d(logTag, StringDecoder.decode("UtmosaneaprreehCtnctome taSoCrnM"))
        val inflater = LayoutInflaterProvider.get(hostActivity ?: return)
        // With a null parent the root's XML layout params are not applied, so the next line
        // supplies MATCH_PARENT (-1) for both sides.
        val connectingView = inflater.inflate(R.layout.sla, null as ViewGroup?)
        val container = view?.findViewById<ViewGroup>(R.id.opv)
        container?.addView(connectingView, ViewGroup.LayoutParams(-1, -1))
    }

    override fun onDestroy() {
        EventBus.INSTANCE.autoUnregister(this)
        super.onDestroy()
        val callState = result
        val callerId = callState?.callerId ?: StringDecoder.decode("")
        val meetMatchTag = callState?.extraInfo?.meetMatchTag ?: StringDecoder.decode("")
        // With a null viewModel the safe call gives null, and toString turns it into the string
        // "null", not an empty value.
        val duration = viewModel?.duration.toString()
        val callTagId = callState?.extraInfo?.callTagId ?: StringDecoder.decode("")
        val roomId = callState?.roomId ?: StringDecoder.decode("")
        // The six values are passed in a fixed order: duration, match tag, an empty decoded value,
        // caller, call tag, room.
        RequestSender.sendSixFieldsThree(
            duration,
            meetMatchTag,
            StringDecoder.decode(""),
            callerId,
            callTagId,
            roomId
        )
        val durationSeconds = viewModel?.extraDuration.toString()
        val builder = EventBuilder(StringDecoder.decode("mlcnlc_aeta_hd"))
        // Each call adds two encoded key/value pairs to the same builder.
        TextBuilders.setTwoEncoded("tiudrtea_g", builder, callerId, "cealitlm_", durationSeconds)
        TextBuilders.setTwoEncoded(
            "tga",
            builder,
            meetMatchTag,
            "c_atgdlli_a",
            callTagId
        )
        builder.putParam(StringDecoder.decode("chat_id"), roomId)
        EventDispatcher.dispatch(builder, false, 3)
    }

    override fun onSaveState() {
        super.onSaveState()
        val callState = result
        val builder = EventBuilder(StringDecoder.decode("boaortmo_nc_flel_pcntneeocnec"))
        builder.putParam(StringDecoder.decode("chat_id"), callState?.roomId)
        builder.putParam(StringDecoder.decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
        // The key comes from a chain call that also receives the builder, so the builder is
        // touched before this param is added.
        builder.putParam(
            EventParamHelper.chain("fslea", builder, StringDecoder.decode("iiocmgi_nns"), "irsahc_on"),
            StringDecoder.decode("fslea")
        )
        EventDispatcher.dispatch(builder, false, 3)
        // Throws if there is no host activity; keying the provider on the activity means every
        // user of that activity gets the same CallViewModel.
        val callViewModel = ViewModelProvider(hostActivity!!).get(CallViewModel::class.java)
        viewModel = callViewModel
        hostActivity?.run {
            lifecycle.coroutineScope.launch {
                // The user lookup runs on the IO dispatcher, and the text views are updated after
                // withContext returns to the lifecycle scope's dispatcher.
                val user = withContext(Dispatchers.IO) {
                    UserLoader.instance.fetchUser(callViewModel.peerUid)
                }
                nicknameView?.text = user?.nickName ?: StringDecoder.decode("")
                // A null address is passed straight through, which leaves the TextView empty.
                addressView?.text = user?.addressNew
                avatarSvga?.let { imageView ->
                    com.opensource.svgaplayer.fI.h1(
                        svgaPlayerLazy.value,
                        StringDecoder.decode("ammcgiaeiasamum_.ss_stn_tnarhvsc/c"),
                        object : com.opensource.svgaplayer.L(imageView) {
                            // Called with the parsed animation; the avatar bitmap is injected
                            // through the TextLayoutCache created here.
                            override fun h1(videoEntity: SVGAVideoEntity) {
                                val textLayoutCache = TextLayoutCache()
                                try {
                                    // A 1.0 value converted to pixels sets the border width, and
                                    // the colour comes from a resource; the border is listed
                                    // before the crop.
                                    val requestOptions = ImageOptions().transform(
                                        CircleBorderTransformation(
                                            StringDecoder.toPixels(1.0f).toInt(),
                                            AppResources.getResourceValue(R.color.fta)
                                        ), CropTransformation()
                                    )
                                    // This is the signed-in user's avatar, not the peer's.
                                    val avatarUrl = UserManager.getCurrentUser()?.avatarUrl
                                        ?: StringDecoder.decode("")
                                    // preload loads asynchronously, so the drawable below is built
                                    // before the bitmap is available.
                                    Glide.with(hostActivity!!).asBitmap().load(avatarUrl)
                                        .apply(requestOptions)
                                        .listener(object : LoadListener<Bitmap> {
                                            // A failed load does nothing, and the cache never gets
                                            // the bitmap entry.
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<Bitmap>?,
                                                isFirstResource: Boolean
                                            ) {
                                            }
                                            override fun onResourceReady(resource: Bitmap?,
                                                model: Any?,
                                                dataSource: DataSource?,
                                                isFirstResource: Boolean
                                            ): Boolean {
                                                // The loaded bitmap goes into the same cache object
                                                // that is passed to SvgaDrawable below.
                                                textLayoutCache.bitmaps.put(StringDecoder.decode("im1g"), resource as Bitmap)
                                                return true
                                            }
                                        }).preload()
                                    imageView.setImageDrawable(SvgaDrawable(videoEntity, textLayoutCache))
                                    imageView.mq()
                                } catch (e: Exception) {
                                    Logger.d(logTag, e.message)
                                }
                            }
                            // Parse failures are only logged.
                            override fun onError() {
                                Logger.d(logTag, StringDecoder.decode("err"))
                            }
                        })
                }
            }
        }
        hostActivity?.run {
            // A second coroutine loads user avatar data separately from the animation above.
            lifecycle.coroutineScope.launch { UserAvatarLoader(this@CallPanelFragment).load() }
        }
    }

    /**
     * Created on first use with the host activity present at that moment, then reused for every
     * later access.
     */
    val svgaPlayerLazy: Lazy<com.opensource.svgaplayer.fI> = lazy { com.opensource.svgaplayer.fI(hostActivity) }
}
