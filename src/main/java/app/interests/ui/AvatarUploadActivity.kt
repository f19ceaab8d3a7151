/*
 * Shows a screen where the current user takes or picks an avatar, previews it and moves on to the
 * home screen once the upload view models report back. onAfterContent binds the views and fills
 * the header and user details, onViewReady subscribes to both view models, and a tap on the avatar
 * opens the camera picker, which can switch to a cropped gallery pick. A non-null upload path
 * either goes straight home or, when the user is not recorded as male, first asks the user view
 * model to refresh and update, and its success then goes home. Back-key handling and the header
 * layout both depend on the cached isNotMale flag.
 */
package app.interests.ui

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import picker.ResultListener
import StringDecoder.StringDecoder as StringDecoder2
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics4.EventBuilder
import app.core4.ActivityTracker
import app.core4.DensityUtils
import app.core4.ToastHelper
import app.home.HomeActivity
import app.panel.CallViewHolder
import app.panel.createLazyHolder
import app.ui13.DebouncedClickListener
import app.ui13.MediaSelectionCallback
import app.ui14.BaseActivity
import app.ui14.RtlDialog
import app.ui3.CallStateTransferChain
import app.ui3.applyDefaults
import app.ui3.config
import app.ui3.setCropOption
import app.upload4.UploadViewModel
import app.upload4.UserProfileViewModel2
import app.user3.UserManager
import app.util7.UiHelper
import dialogs.DialogHelper
import androidx.core.content.ContextCompat
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import log.api.Analytics

class AvatarUploadActivity : BaseActivity(), View.OnClickListener {
    private lateinit var headerView: View
     lateinit var nameView: TextView
     lateinit var ageView: TextView
    private lateinit var ivAvatar: ImageView
    private lateinit var confirmView: TextView

    companion object {
        const val DEFAULT_CODE = 0x00
    }

    lateinit var avatarViewModel: UploadViewModel
    private lateinit var userViewModel: UserProfileViewModel2
    /**
     * Only dismissed in the shown code, always through a null-safe call.
     */
    @JvmField var loadingDialog: RtlDialog? = null
    /**
     * Set from the first picked item; once set it is never cleared here, so the confirm button
     * stays in its selected state.
     */
    @JvmField var selectedMedia: LocalMedia? = null
    private val pictureSelector by lazy { CallStateTransferChain.of(this) }

    /**
     * Centre-crops first, then rounds the corners by DensityUtils.dp(this, 9f); lazy so it is
     * built on first use rather than during construction.
     */
    private val glideOptions: RequestOptions by lazy {
        RequestOptions()
            .transform(CenterCrop(), RoundedCorners(DensityUtils.dp(this, 9f))) as RequestOptions
    }
    /**
     * True when there is no current user or the user is not male, so a null user counts as not
     * male; lazy, so it is computed once and ignores later changes to the user.
     */
    private val isNotMale: Boolean by lazy {
        val u = UserManager.instance.getCurrentUser()
        !(u != null && u!!.isMale)
    }
    /**
     * The lambda reads the lateinit headerView, so the holder must not be evaluated before
     * onAfterContent assigns it, or Kotlin throws UninitializedPropertyAccessException.
     */
    private val headerHolder: CallViewHolder by createLazyHolder<CallViewHolder> { headerView }


    override fun initComponents() {
        loadingDialog = DialogHelper.create(this)

        avatarViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserProfileViewModel2::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.m7w
    }

    override fun onAfterContent() {
        headerView = rootView.findViewById<View>(R.id.hdr)
        ageView = rootView.findViewById<TextView>(R.id.hbc)
        nameView = rootView.findViewById<TextView>(R.id.tvName)
        ivAvatar = rootView.findViewById<ImageView>(R.id.ivAvatar)
        confirmView = rootView.findViewById<TextView>(R.id.tvConfirm)

        val infoView = rootView.findViewById<TextView>(R.id.oq1)
        val cameraView = rootView.findViewById<ImageView>(R.id.dt3)
        val hintView = rootView.findViewById<TextView>(R.id.dtz)
        val fourImg = rootView.findViewById<ImageView>(R.id.oxy)
        val fiveImg = rootView.findViewById<ImageView>(R.id.oxz)
        val sixImg = rootView.findViewById<ImageView>(R.id.oxu)

        // Male users get a status text and a hidden header avatar; everyone else gets the status
        // text hidden instead.
        if (!isNotMale) {
            headerHolder.statusText?.setText(R.string.j_w)
            headerHolder.avatar?.visibility = View.GONE
        } else {
            headerHolder.statusText?.visibility = View.GONE
        }

        val user = UserManager.instance.getCurrentUser()
        // With no current user the age, name and gender icon are left as the layout defines them.
        user?.let {
            UiHelper.applyGenderIcon(ageView, it)

            ageView.text = user.age.toString()
            nameView.text = user.nickName
        }

        Analytics.EventDispatcher.track(
            EventBuilder(StringDecoder2.decode("itnr_o_avahofsaw"))
        )
    }

    override fun onViewReady() {
        avatarViewModel.pathLiveData.observe(this) {
            Analytics.EventDispatcher.track(
                EventBuilder(StringDecoder2.decode("uvapatroa_lad"))
                    .apply { putParam(StringDecoder2.decode("arularav_t"), it) }
            )
            // A null path is ignored, so the screen stays open; navigation happens here only for
            // male users, while other users wait for userViewModel.liveData below.
            if (it != null) {
                val u = UserManager.instance.getCurrentUser()
                val male = (u?.gender == "M")
                if (!male) {
                    userViewModel.refreshUserInfo()
                    userViewModel.updateUserInfo(1)
                } else navigateToHome();
            }
        }
        // The emitted value is unused; any emission means the user update finished and the screen
        // moves on.
        userViewModel.liveData.observe(this) { _->
            navigateToHome()
        }
        userViewModel.errorMessage.observe(this) {
            loadingDialog?.dismiss()
            ToastHelper.showError(it)
        }
        // This live data carries upload error messages, handled the same way as user errors.
        avatarViewModel.liveData.observe(this) {
            loadingDialog?.dismiss()
            ToastHelper.showError(it)
        }
    }

    override fun onBeforeContent() {
        // Uses ivAvatar, confirmView and headerHolder, which are assigned in onAfterContent, so
        // that hook must have run first.
        headerHolder.avatar?.setOnClickListener(this)
        headerHolder.statusText?.setOnClickListener(this)
        ivAvatar.setOnClickListener(this)
        confirmView.apply { setOnClickListener(DebouncedClickListener(this , this@AvatarUploadActivity)) }
    }

    fun openPictureSelector() {
        Analytics.EventDispatcher.track(
            EventBuilder(StringDecoder2.decode("itkafcvocina_r_la"))
        )

        // Opens the camera with 1 and compresses the captured image at quality 30; the result
        // listener below also offers a switch to the gallery.
        val builder = pictureSelector.openCamera( 1)


        builder.applyDefaults()
        val config = builder.config
        config.isCompress = true
        config.isUseCustomCamera = true
        config.compressQuality = 30 // 压缩质量
        config.buttonFeatures = 257

        builder.forResult(object : ResultListener {
            override fun onPickFromGallery() {
                // The gallery path allows a single selection, crops to an 83:110 ratio and drops
                // GIFs; its results go to MediaSelectionCallback rather than to onResult below.
                val builder = CallStateTransferChain.of(this@AvatarUploadActivity).openGallery(1)

                builder.applyDefaults()
                val config = builder.config
                config.selectionMode = 1
                config.isCompress = true
                config.compressQuality = 30 // 压缩质量
                config.isGif = false
                builder.withAspectRatio(83, 110)
                builder.setCropOption(true)
                config.enableCrop = true // 是否裁剪
                builder.forResult(MediaSelectionCallback(this@AvatarUploadActivity))
            }

            override fun onResult(result: List<LocalMedia>) {
                showSelectedAvatar(result)
                Analytics.EventDispatcher.track(
                    EventBuilder(StringDecoder2.decode("itroccri_fea_p_nvmaaaa"))
                        .apply { putParam(StringDecoder2.decode("itlaflvoacna_r_oa"), result[0]?.toString()  ?: StringDecoder2.decode("")) }
                )
            }

            // Cancelling leaves the current selection and preview unchanged.
            override fun onCancel() {
            }
        })
    }

    fun showSelectedAvatar(result: List<LocalMedia>) {
        // Returns early for an empty list, and when the activity is destroyed, since Glide.with
        // rejects a destroyed activity.
        if (result.isEmpty() || this.isDestroyed) return
        selectedMedia = result[0]
        updateConfirmState()
        Glide.with(this)
            .load(UploadViewModel.getRealPath(result[0]))
            .apply(glideOptions)
            .into(ivAvatar)
    }

    /**
     * Only switches the confirm text and background on; with no selection nothing is reset and
     * false is returned.
     */
    fun updateConfirmState(): Boolean {
        val hasSelected = selectedMedia != null
        if (hasSelected) {
            confirmView.setText(R.string.q8p)
            confirmView.background = ContextCompat.getDrawable(this, R.drawable.kfx)
        }
        return hasSelected
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.o1k -> {
                onBackPressed()
                Analytics.EventDispatcher.track(
                    EventBuilder(StringDecoder2.decode("itnr_c_avaaofbak"))
                )
            }
            R.id.hak -> {
                navigateToHome()
                Analytics.EventDispatcher.track(
                    EventBuilder(StringDecoder2.decode("uk_dspoliap"))
                )
            }
            R.id.ivAvatar -> openPictureSelector()
        }
    }
    private var lastBackPressTime = 0L

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the user is not male, the back key bypasses the double-press exit and simply goes
        // back.
        if (isNotMale && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = SystemClock.elapsedRealtime()
            // Exit needs two presses within 2000 ms: a press at 5000 ms after a stored 0 shows the
            // hint and stores 5000, and a second at 6500 ms (1500 ms later) finishes every tracked
            // activity.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                ToastHelper.showMessage(R.string.qb3)
            } else {
                ActivityTracker.finishAllActivities()
            }
            return true // 表示“事件已处理，不再向下传递”
        }
        return super.onKeyDown(keyCode, event)
    }
      fun navigateToHome() {
        loadingDialog?.dismiss()
        val intent = Intent(this, HomeActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK; together they
        // empty the current task, so HomeActivity becomes its root and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

    }
}
