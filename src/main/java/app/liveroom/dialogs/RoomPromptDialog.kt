/*
 * Shows a narrow bottom prompt naming a room, with a cover image and an action button styled by
 * the static displayMode. Callers must set displayMode and roomName before the view is built,
 * because initViews reads them. A CountdownViewModel shared with the activity drives it: errorData
 * closes the dialog, and resultData seeds an optional countdown that rewrites the button each
 * tick. onDismiss cancels that countdown and any stored RtlDialog, and PK bus events can close the
 * prompt early.
 */
package app.liveroom.dialogs

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.banner3.CountdownViewModel
import app.core4.AppResources
import app.core4.CountdownFlows
import app.core4.Countdowns
import app.core4.ToastHelper
import app.event2.Subscribe
import app.lifecycle.LifecycleScopes
import app.liveroom.model.NotificationCmdFailure
import app.pk.cmd.PkStatusCmd
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import app.ui14.BaseDialogFragment
import app.ui14.RtlDialog
import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.R
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import app.liveroom.dialogs.ProgressDialogClickListener as PromptCoverClickListener
import app.liveroom.dialogs.ShareOptionClickListener as PromptActionClickListener

@Subscribe
class RoomPromptDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so errorData and resultData are the same instances other fragments
     * of that activity observe and set.
     */
    private val viewModel: CountdownViewModel by activityViewModels()

    /**
     * Not created here; whatever RtlDialog another component stores is dismissed together with
     * this prompt in onDismiss.
     */
    @JvmField var dialog: RtlDialog? = null
    private var requestJob: Job? = null

    private var coverImage: ImageView? = null
    private var titleView: TextView? = null
    private var actionButton: TextView? = null

    companion object {
        // Modes 3 and 5 use the highlighted action button; mode 5 also starts the countdown
        @JvmField
        var displayMode = 0

        var roomName = StringDecoder.decode("")
    }

    override fun onContentReady() {
        // Observed with this fragment as owner; a current true value is delivered on attach and
        // closes the dialog immediately.
        viewModel.errorData.observe(this) { hasError ->
            if (hasError) dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getLayoutResId(): Int {
        return R.layout.mfz
    }

    override fun getWidth(): Int {
        // 230 dp converted to pixels and truncated to Int.
        return FeatureFlags.ViewAndNetUtil.dpToPxFloat(230).toInt()
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun initViews() {
        coverImage = rootView?.findViewById(R.id.od7)
        actionButton = rootView?.findViewById(R.id.hgh)
        titleView = rootView?.findViewById(R.id.hga)

        // Mode 3 gets the sql background and cww text colour. Every other mode gets sq9 and fmb,
        // including mode 5 until startCountdown restyles it.
        when(displayMode) {
            3 -> {
                actionButton?.setBackgroundResource(R.mipmap.sql)
                actionButton?.setTextColor(AppResources.getResourceValue(R.color.cww))
            }
            else -> {
                actionButton?.setBackgroundResource(R.mipmap.sq9)
                actionButton?.setTextColor(AppResources.getResourceValue(R.color.fmb))
            }
        }
        val contents = SpannableStringBuilder(
            String.format(
                AppResources.getString(R.string.jpl),
                roomName
            )
        )
        // The span covers the last roomName.length characters, so it colours the name only when
        // the name ends the formatted string. For example, a 10-character text ending in a
        // 5-character name is coloured from 5 to 10.
        contents.setSpan(
            ForegroundColorSpan(
                AppResources.getResourceValue(R.color.cse)
            ),
            contents.length - roomName.length, contents.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        titleView?.text = contents
        if(displayMode == 5) {
            startCountdown()
        }
    }


    override fun bindData() {
        coverImage?.let { it.setOnClickListener(PromptCoverClickListener(it, this)) }
        actionButton?.let { it.setOnClickListener(PromptActionClickListener(it, this)) }
    }

    fun startCountdown() {
        // A null resultData counts as 0, passed unchanged as the tick count.
        var time = viewModel.resultData.value
        time = time ?: 0
        actionButton?.setBackgroundResource(R.mipmap.sql)
        actionButton?.setTextColor(AppResources.getResourceValue(R.color.cww))
        // The job is kept so onDismiss can cancel it; onFinish dismisses the dialog, and
        // cancelling an already finished job does nothing.
        requestJob =
            Countdowns.collectTicks(
                count = time,
                scope = LifecycleScopes.of(viewLifecycleOwner),
                onTick = { remainingSeconds ->

                    actionButton?.text = String.format(
                        getString(R.string.jn2),
                        remainingSeconds
                    )

                },
                onFinish = {
                    dismiss()
                }
            )
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Cancelling here stops further onTick updates to the button of a closed dialog.
        requestJob?.cancel(null)
        dialog?.dismiss()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(e: NotificationCmdFailure) {
        when (e.code) {
            // Runs on the main thread; codes 8205 and 69637 close the prompt unconditionally.
            8205 -> {
                dismiss()
            }
            69636 -> {
                // Only a PkStatusCmd payload whose getResult is 3 shows the jtc toast and closes
                // the dialog; other payload types and results are ignored.
                val pkStatusCmd = e.payload as? PkStatusCmd
                pkStatusCmd?.let { status->
                    if(status.getResult() == 3) {
                        ToastHelper.show(getString(R.string.jtc))
                        dismiss()
                    }
                }
            }
            69637 -> {
                dismiss()
            }
        }
    }
}
