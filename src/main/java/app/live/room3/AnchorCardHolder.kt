/*
 * Drives the anchor card at the top of a live room. bindView looks up the views, wires the click
 * handlers and, when both the family divider and the level view exist, hides them and re-centres
 * the nickname. Clicks on the family name or the avatar open a single-image picker and send an
 * analytics event. Clicks on the nickname or the collapse button open a two-item menu. The
 * uploaded image comes back as an event-bus upload event, which stores the URL, shows it in the
 * avatar and dismisses the lazily built loading dialog; onRelease closes progressDialog and
 * detaches the keyboard observer.
 */
package app.live.room3

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.banner3.PartyRoomViewModel
import app.event2.BindEventBus
import app.core4.KeyboardObserver
import dialogs.DialogHelper
import app.dispatch2.AppUtils
import org.greenrobot.eventbus.Subscribe
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import app.ui14.WindowInsetsUtils
import com.luck.picture.lib.PictureSelector as ImagePicker
import app.upload.model.UploadItem
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.android.material.imageview.ShapeableImageView
import org.greenrobot.eventbus.ThreadMode

/**
 * 主播信息卡片
 */
@BindEventBus
class AnchorCardHolder(container: View, owner: LifecycleOwner) : RoomPresenter(container, owner) {

    private lateinit var anchorNameTextView: TextView
    private lateinit var familyNameTextView: TextView
    private var familyDividerView: View? = null
    private var familyLevelTextView: TextView? = null
    private lateinit var anchorAvatarImageView: ShapeableImageView
    private var collapseButtonView: View? = null

    private var progressDialog: Dialog? = null
    /** The loading dialog the keyboard handler closes; the same field [onRelease] clears. */
    var loadingDialog: Dialog?
        get() = progressDialog
        set(value) {
            progressDialog = value
        }
    /**
     * Built on first access, so the first read in onUploadImage creates the dialog if nothing has
     * read it before. This instance is separate from progressDialog, which is the one onRelease
     * dismisses.
     */
    @JvmField val progressDialogLazy = lazy {
        DialogHelper.createLoadingDialog(host)
    }
    private var popupMenuHelper: KeyboardObserver? = null
    @JvmField var currentViewModel: PartyRoomViewModel? = null
    private var pickedAvatarUrl: String = StringDecoder.decode("")
    /** The title text, the avatar view and the avatar URL, as PartyRoomFragment binds them and PartyDataChangeChecker compares them. */
    val titleView: TextView get() = anchorNameTextView
    val avatarView: ShapeableImageView get() = anchorAvatarImageView
    /** The anchor's name view, which PartyRoomFragment shows once the profile is bound. */
    val nicknameView: TextView get() = anchorNameTextView
    var avatarUrl: String get() = pickedAvatarUrl; set(value) { pickedAvatarUrl = value }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImage(event: UploadItem) {
        if (event.uploadStatus.isSuccess) {
            // On success the attach URL replaces the stored one, and a null attach or url stores a
            // decoded default instead. The avatar is then reloaded with a corner radius of 8 and
            // the st5 placeholder.
            pickedAvatarUrl = event.uploadStatus.attach?.url ?: StringDecoder.decode("")
            ImageLoader.loadTransformed(
                context = context,
                radius = 8f,
                uri = pickedAvatarUrl,
                view = anchorAvatarImageView,
                placeholder = R.mipmap.st5
            )
        }
        // Runs whether or not the upload succeeded, so a failed upload also closes the loading
        // dialog.
        progressDialogLazy.value.dismiss()
    }

    /**
     * 绑定布局视图并初始化各控件引用
     */
    override fun bindView(view: View) {
        // Scoped to the host, so every caller asking the same host for PartyRoomViewModel gets one
        // shared instance.
        currentViewModel = ViewModelProvider(host).get(PartyRoomViewModel::class.java)
        // 查找各个子控件
        anchorNameTextView = view.findViewById(R.id.hfh)
        familyNameTextView = view.findViewById(R.id.h9d)
        anchorAvatarImageView = view.findViewById(R.id.duf)
        view.findViewById<ImageView>(R.id.odf)
        familyDividerView = view.findViewById(R.id.huj)
        familyLevelTextView = view.findViewById(R.id.hfd)
        collapseButtonView = view.findViewById(R.id.o_g)

        familyNameTextView.setOnClickListener { v ->
            if (app.core.AppUtils.isFastClick()) return@setOnClickListener
            // The family name and the avatar both route here, so either one starts the avatar
            // change.
            show2(v)
        }
        anchorAvatarImageView.setOnClickListener { v ->
            if (app.core.AppUtils.isFastClick()) return@setOnClickListener
            show2(v)
        }
        // Shared by the nickname and the collapse button. A click inside the fast-click window is
        // dropped; otherwise the menu opens anchored to the clicked view.
        val showPopup = ({ anchor: View? ->
            if (app.core.AppUtils.isFastClick()) {} else {
                showPopupMenu(anchor)
            }
        })

        anchorNameTextView.setOnClickListener {
            showPopup(it)
        }
        collapseButtonView?.setOnClickListener {
            showPopup(it)
        }

        popupMenuHelper =
            KeyboardObserver(host, DialogDismissHandler2(this))


        // 存在分隔线和等级文本时将其隐藏，并调整昵称的约束与边距
        if (familyDividerView != null && familyLevelTextView != null) {
            // -1 clears the top-to-bottom link and 0 ties the top and bottom to the parent. With
            // both margins zeroed, the nickname sits vertically centred once the divider and level
            // text are hidden.
            val param = anchorNameTextView.layoutParams as ConstraintLayout.LayoutParams
            param.topToBottom = -1
            param.topToTop = 0
            param.bottomToBottom = 0
            param.topMargin = 0
            param.bottomMargin = 0
            familyDividerView?.visibility = View.GONE
            familyLevelTextView?.visibility = View.GONE
            anchorNameTextView.layoutParams = param
            anchorNameTextView.requestLayout()
        }

        WindowInsetsUtils.applyPadding(view, false, true, true)
    }

    /** 房间信息更新时调用，此处不做处理 */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
    }


    /** 视图释放时关闭弹窗并清理引用 */
    override fun onRelease() {
        progressDialog?.dismiss()
        progressDialog = null
        popupMenuHelper?.detach()
        popupMenuHelper = null
    }

    /** 打开图片选择器并上报点击 */
    private fun show2(view: View) {
        openImagePicker()
        trackClick("inlev_si", "aconrh")
    }

    /**
     * 弹出主播操作菜单
     */
    private fun showPopupMenu(anchorView: View?) {
        if (anchorView == null) return
        // popupMenuHelper is set in bindView and cleared in onRelease, so the menu opens only
        // between those two calls. The second item sets PartyRoomView.RESULTCODE0 as the activity
        // result and finishes the host.
        if (popupMenuHelper != null) DialogHelper.showMenu(activity, anchorView) {
            +DialogHelper.MenuItem(
                text = host.getString(R.string.fn),
                icon = R.drawable.nl,
                action = {
                    null
                }
            )

            +DialogHelper.MenuItem(
                text = host.getString(R.string.a9k),
                action = {
                    host.setResult(
                        PartyRoomView.RESULTCODE0
                    )
                    host.finish()
                    null
                })
        }
    }

    /**
     * Opens the gallery for one image at a time, with GIFs and the camera off. The image is
     * compressed at quality 30 and cropped to a square (4:4), and MediaPickCallback receives the
     * result.
     */
    fun openImagePicker() {
        val model = ImagePicker.create(host).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
        model.isCompress(true)
        model.compressQuality(30)
        model.maxSelectNum(1)
        model.isGif(false)
        model.isEnableCrop(true)
        model.withAspectRatio(4, 4)
        model.isCamera(false)
        model.forResult(MediaPickCallback(this@AnchorCardHolder))
    }

    /**
     * The third value is fixed, and the fourth depends on whether the current user counts as an
     * interviewee. The same pk and pos therefore report differently for the two roles.
     */
    fun trackClick(pk: String, pos: String) {
        AnalyticsTracker.sendPGpage(
            pk,
            pos,
            StringDecoder.decode("inlev_si"),
            StringDecoder.decode(if (AppUtils.isCurrentUserInterviewee()) "aconrh" else "usre")
        )
    }
}
