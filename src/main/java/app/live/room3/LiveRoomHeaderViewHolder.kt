/*
 * Shows a live room's header (title, nickname, avatar and follow views) and turns finished image
 * uploads into room updates. bindView must run first: it resolves the two ViewModels and the
 * lateinit views that later calls read, and attaches click listeners that pass this holder on.
 * Upload events arrive on the main thread through onUploadImage. That method sends updateRoom for
 * the uploaded URL, records the URL by cover code and, when the code matches the current user's
 * roomType, reloads the avatar. onRelease dismisses the held dialog and detaches the keyboard
 * observer created in bindView.
 */
package app.live.room3

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import app.banner3.PartyRoomViewModel
import app.banner3.LiveRoomViewModel as TicketViewModel
import app.core4.KeyboardObserver
import app.core4.Logger
import dialogs.DialogHelper
import app.dialog.internal.DialogPresenter
import app.dispatch2.AppUtils
import app.image5.ImageLoader
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.model2.LiveRoomConfig
import app.media5.FlowUtils
import app.message2.AnalyticsTracker
import app.ui12.FeatureFlags
import app.upload.model.UploadItem
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.android.material.imageview.ShapeableImageView
import org.greenrobot.eventbus.ThreadMode

class LiveRoomHeaderViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Both ViewModels come from a provider scoped to host, so any other holder using the same host
     * gets the same instances.
     */
    lateinit var liveRoomViewModel: TicketViewModel
    lateinit var uploadViewModel: PartyRoomViewModel

    lateinit var titleText: TextView
    lateinit var avatarImage: ShapeableImageView
    lateinit var nicknameView: TextView
    var followButton: View? = null
    var followText: TextView? = null
    var avatarContainer: View? = null
    var uploadHelper: KeyboardObserver? = null
    @JvmField
    var flagPending = false
    @JvmField
    var currentUser: LiveRoomConfig? = null
    /**
     * Uploaded URLs keyed by cover code; a repeated code overwrites the earlier URL.
     */
    val uploadedUrls = HashMap<Int, String>()
    @JvmField
    val loadingDialogLazy = lazy { DialogHelper.createDialog(host, false, 62) }
    var loadingDialog: Dialog? = null

    /** Whether the room's title may not be edited (ConfirmDialogShower offers the edit only when false); nothing in the tree sets it. */
    var isTitleLocked = false

    override fun bindView(parent: View) {
        liveRoomViewModel = ViewModelProvider(host).get(TicketViewModel::class.java)
        uploadViewModel = ViewModelProvider(host).get(PartyRoomViewModel::class.java)
        this.titleText = parent.findViewById<TextView>(R.id.hfh)
        this.nicknameView = parent.findViewById<TextView>(R.id.h9d)
        this.avatarImage = parent.findViewById<ShapeableImageView>(R.id.duf)
        val container = parent.findViewById<ImageView>(R.id.odf)
        this.avatarContainer = parent.findViewById<View>(R.id.huj)
        this.followText = parent.findViewById<TextView>(R.id.hfd)
        this.followButton = parent.findViewById<View>(R.id.o_g)

        nicknameView.setOnClickListener(ActionClickListener(nicknameView, this))
        avatarImage.setOnClickListener(ThrottledClickListener(avatarImage, this))

        // One ConfirmDialogShower serves both the title and the follow button, so both clicks
        // share its state.
        val hm = ConfirmDialogShower(this)
        this.titleText.setOnClickListener(ClickDisableListener(titleText, hm))
        followButton?.setOnClickListener(ClickGuardListener(followButton, hm))

        // onRelease detaches this observer and drops the reference.
        uploadHelper = KeyboardObserver(host, DialogDismissHandler(this))
    }

    /**
     * true shows string qih in colour cw2 and false shows qi6 in cw5; a missing followText leaves
     * nothing to update.
     */
    fun updateFollowState(state: Boolean) {
        if (state) {
            followText?.setText(R.string.qih)
            followText?.setTextColor(context.getColor(R.color.cw2))
        } else {
            followText?.setText(R.string.qi6)
            followText?.setTextColor(context.getColor(R.color.cw5))
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {}

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImage(r: UploadItem) {
        // The request goes out only for a successful upload with the flag off; otherwise the
        // method just reaches the dismiss at its end.
        if (r.uploadStatus.isSuccess && !FeatureFlags.KvStore.getFlag(FeatureFlags.KvStore.instance, StringDecoder.decode("kt_v_atriyelse"))) {
            // A missing attachment or URL falls back to a decoded constant, so updateRoom always
            // receives a non-null String.
            val url = r.uploadStatus.attach?.url ?: StringDecoder.decode("")

            val result = FlowUtils.wrapFlowWithBuffer(
                ServiceFactory.getService(LiveApiService::class.java, true, true)
                    .updateRoom(url, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), r.coverCode, StringDecoder.decode(""), 0, StringDecoder.decode("sviea_ttlr"))
            )
            DialogPresenter.completeFlow(result)

            // The request runs in uploadViewModel's viewModelScope, so its lifetime follows that
            // ViewModel rather than this holder.
            result.loadOn(uploadViewModel.viewModelScope, kotlinx.coroutines.CoroutineStart.DEFAULT)

            result.successEvents.observeSuccess(null) { result ->
                val attachUrl = r.uploadStatus.attach?.url ?: StringDecoder.decode("")
                trackEvent(StringDecoder.decode("cevro"), StringDecoder.decode("mdfoyi"))
                Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("oIUgap :noamled") + attachUrl)
                // The URL is re-read from the event inside the callback. It is then stored under
                // the upload's cover code whether or not it matches the current user.
                uploadedUrls[r.coverCode] = attachUrl
                // For example, with coverCode 3 and roomType 3, the avatar reloads with corner
                // value 8f and mipmap st5 as the fallback. With a null currentUser or a different
                // roomType, the URL is only recorded.
                currentUser?.let { user ->
                    if (r.coverCode == user.roomType) {
                        ImageLoader.loadTransformed(
                            context,
                            avatarImage,
                            attachUrl,
                            8f,
                            R.mipmap.st5
                        )
                        updateFollowState(false)
                    }
                }
            }

            result.errorEvents.observeError(null) { e ->
                Logger.e(StringDecoder.decode("LiCevoiToetrrwreiPeellltvn"), StringDecoder.decode("oIrl:Ueped:rga raoomn") + e)
            }
        }
        // This runs on every event, including skipped or failed uploads, and dismisses the dialog
        // before any request result comes back.
        loadingDialogLazy.value?.dismiss()
    }

    override fun onRelease() {
        // Clearing the field after dismissing makes a second release skip this block.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        uploadHelper?.detach()
        uploadHelper = null
    }

    companion object {
        /**
         * The fourth argument depends on whether the current user is the interviewee, so the same
         * event is split by role.
         */
        fun trackEvent(eventId: String, eventValue: String) {
            AnalyticsTracker.sendQuadFourteen(
                eventId,
                eventValue,
                StringDecoder.decode("bi_eleofvre"),
                StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre")
            )
        }

        @JvmStatic
        fun openImagePicker(holder: LiveRoomHeaderViewHolder, imageType: Int) {
            // Type 2 crops at aspect 4:4, any other type at 3:4.
            val num = if (imageType == 2) 4 else 3
            com.luck.picture.lib.PictureSelector.create(holder.host)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .apply {
                    isCompress(true)
                    compressQuality(30)
                    maxSelectNum(1)
                    isGif(false)
                    isEnableCrop(true)
                    withAspectRatio(num, 4)
                    isCamera(false)
                    // The picker allows one image, no camera and compression quality 30. Its
                    // callback gets the holder and imageType, so the result can be matched to the
                    // image kind that was requested.
                    forResult(MediaSelectCallback(holder, imageType))
                }
        }
    }
}
