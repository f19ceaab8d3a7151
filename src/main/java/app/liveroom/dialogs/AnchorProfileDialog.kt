/*
 * Shows an anchor's profile in a bottom-anchored dialog and closes it after a 10-second countdown.
 * The profile comes from a serialized AnchorInfo in the fragment arguments. The countdown lives in
 * a fragment-scoped CountdownTimer ViewModel: its tickState drives the cancel button text, and its
 * finished flag posts a sticky event and dismisses the dialog. initViews must run before bindData
 * and onContentReady, because those two read the lateinit views it assigns.
 */
package app.liveroom.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.banner3.CountdownTimer
import app.core4.AppResources.getFormattedString as formatString
import app.core4.LevelIcons
import app.event2.EventBus
import app.image5.ImageLoader.loadAvatar
import app.liveroom.model.NotificationCmdFailure
import app.message2.RequestSender
import app.chat.message.ChatMessageHelper
import app.ui14.BaseDialogFragment
import app.util.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui14.getLazyDialog

class AnchorProfileDialog : BaseDialogFragment() {

    val anchorInfo by lazy {
        // Evaluates to null when the argument is missing or is not an AnchorInfo; onContentReady
        // then skips filling the profile views.
        arguments?.getSerializable(StringDecoder.StringDecoder.decode("ktyuv_reen_eisi")) as? AnchorInfo
    }
    private val localFrom by lazy { arguments?.getString(StringDecoder.StringDecoder.decode("k_vied_yile")) ?: StringDecoder.StringDecoder.decode("") }

    private lateinit var cancelView: TextView
    /** The cancel button; TextUpdater sets its text. */
    val cancelButton: TextView get() = cancelView
    /**
     * Every view field is assigned in initViews; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmView: TextView
    private lateinit var nickNameView: TextView
    private lateinit var ageView: TextView
    private lateinit var countryView: TextView
    private lateinit var infoView: ImageView
    private lateinit var avatarView: ImageView

    /**
     * The ViewModel is scoped to the fragment, so its job and remaining count outlive a view
     * re-creation; onContentReady checks the job for that reason.
     */
    val vmCountdownTimer by viewModels<CountdownTimer>()

    override fun getLayoutResId(): Int {
        return R.layout.s_u
    }

    override fun initViews() {
        rootView?.run {
            cancelView = findViewById(R.id.oqp)
            confirmView = findViewById(R.id.oq9)
            ageView = findViewById(R.id.hvh)
            countryView = findViewById(R.id.hsd)
            infoView = findViewById(R.id.o8q)
            nickNameView = findViewById(R.id.oqy)
            avatarView = findViewById(R.id.oqw)
        }
    }

    override fun bindData() {
        cancelView.setOnClickListener {
            DismissOnResultAction(this@AnchorProfileDialog).invoke(Unit)
        }
        confirmView.setOnClickListener {
            dismiss()
        }
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onContentReady() {
        // Back press cannot close the dialog, and neither can a touch outside it, because
        // isCancelOnTouchOutside returns false.
        setCancelable(false)
        vmCountdownTimer.run {
            // Clears any true left from an earlier run. LiveData replays its last value to a new
            // observer, so a stale true would dismiss the dialog at once.
            finished.setValue(null)
            // Start the countdown unless one is already running
            val job = this.job
            if (job == null || !job.isActive) {
                // Example: remaining starts at 10 and drops once a second, publishing 9 down to 0.
                // After the tenth tick, finished becomes true. The job is cancelled only when the
                // ViewModel is cleared.
                remaining = 10
                tickState.setValue(formatString(R.string.qz2, 10))
                this.job = viewModelScope.launch {
                    while (remaining > 0) {
                        delay(1000)
                        remaining--
                        tickState.setValue(formatString(R.string.qz2, remaining))
                    }
                    finished.setValue(true)
                }
            }
            finished.observe(this@AnchorProfileDialog) {
                // Skips the null written during reset, so only a completed countdown acts.
                if (it != true) return@observe
                // The event is posted sticky, so subscribers that register after the dismiss still
                // receive it.
                EventBus.postSticky(NotificationCmdFailure(69633, 1))
                dismiss()
            }
            tickState.observe(this@AnchorProfileDialog, TextUpdater(this@AnchorProfileDialog))
        }
        anchorInfo?.run {
            ageView.run {
                text = "$age"
                // When both flags are set, isMale is checked first and wins. When neither is set,
                // any compound drawables are cleared.
                when {
                    isMale -> ChatMessageHelper.setLeftIconAndBackground(this, R.mipmap.lir, R.drawable.bgb)
                    isFemale -> ChatMessageHelper.setLeftIconAndBackground(this, R.mipmap.lpa, R.drawable.bxf)
                    else -> setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
            val cont = country
            countryView.run {
                // A null or empty country hides the row instead of showing blank text.
                if (cont.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = cont
                }
            }
            // A negative level hides the icon, but loadLevelIcon is still called with that level.
            infoView.setVisibleOrGone(anchorLevel >= 0)
            LevelIcons.loadLevelIcon(anchorLevel, infoView, true)
            nickNameView.text = nickname
            loadAvatar(avatarView.context, avatarView, avatarUrl, placeholder = R.mipmap.st_)
        }
        RequestSender.sendStatusNineteen(StringDecoder.StringDecoder.decode("shwo"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog if it is still showing while the fragment is destroyed, so its
        // window is not left open.
        val dialog = getLazyDialog()
        if (dialog != null && dialog.isShowing) {
            getLazyDialog()?.dismiss()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
