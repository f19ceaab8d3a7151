/*
 * Shows a centered, non-cancelable confirmation card with two avatars, a title, and cancel and
 * confirm buttons. Launcher.show either builds the fragment with two string arguments or re-shows
 * the one already added under its tag. It returns the dialog so the caller can set
 * onConfirmCallback. initViews uses the lazily read arguments and the current user's interviewee
 * status to pick the title and the left avatar's source. setupListeners wires both buttons, and
 * only confirm runs the callback before dismissing.
 */
package app.call.action

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core4.AppResources
import app.core4.ClickUtils
import app.dispatch2.AppUtils
import app.dispatch3.BundleUtils
import app.ui12.ActivityHelper
import app.ui14.BaseDialogFragment
import app.call3.CallState
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView
import StringDecoder.StringDecoder as StringDecoder2

class CallConfirmDialog : BaseDialogFragment() {

    /**
     * Both lazy reads fall back to the decoded default when the arguments or the key are missing,
     * so agentId and userId are never null.
     */
    private val agentId by lazy { arguments?.getString(StringDecoder2.decode("arularav_t"), StringDecoder2.decode("")) ?: StringDecoder2.decode("") }
    private val userId by lazy { arguments?.getString(StringDecoder2.decode("udi"), StringDecoder2.decode("")) ?: StringDecoder2.decode("") }

    private var titleText: TextView? = null
    private var agentAvatar: RoundImageView? = null
    private var userAvatar: RoundImageView? = null
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null

    /**
     * The caller sets this after Launcher.show returns; if it is left null, confirm only
     * dismisses.
     */
    var onConfirmCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.mlb

    override fun initViews() {
        // Without a root view nothing is bound, and the later !! accesses are never reached.
        val root = rootView ?: return
        titleText = root.findViewById(R.id.d0x)
        agentAvatar = root.findViewById(R.id.o8k)
        userAvatar = root.findViewById(R.id.o7d)
        cancelButton = root.findViewById(R.id.tvCancel)
        confirmButton = root.findViewById(R.id.tvConfirm)
        val ivCancelCircle: ImageView = root.findViewById(R.id.o6l)
        val lav: com.airbnb.lottie.LottieAnimationView = root.findViewById(R.id.opi)
        
        // Together with isCancelOnTouchOutside returning false, this leaves the two buttons as the
        // only way to close the dialog.
        dialog?.setCancelable(false)

        val currentUser = app.user3.UserManager.getCurrentUser()

        // The same interviewee check runs again below to pick the avatar source, so the title and
        // the left avatar always follow the same branch.
        val titleResId = if (AppUtils.isCurrentUserInterviewee()) {
            R.string.j98
        } else {
            R.string.j99
        }
        titleText!!.text = AppResources.getString5(titleResId)

        if (AppUtils.isCurrentUserInterviewee()) {
            // For interviewees, agentId itself is handed to the loader as the image source.
            app.image5.ImageLoader.loadWithPlaceholder(agentAvatar!!.context, agentAvatar!!, agentId)
        } else {
            var peerAvatar = StringDecoder2.decode("")
            // The peer avatar comes from CallState, depending on whether userId matches the agent
            // or the call user. If neither matches, peerAvatar takes agentId.
            if (CallState.isAgentId(userId)) {
                peerAvatar = CallState.transfer?.agentAvatar ?: StringDecoder2.decode("")
            } else if (CallState.isUserId(userId)) {
                peerAvatar = CallState.callUser?.avatarUrl ?: StringDecoder2.decode("")
            } else {
                peerAvatar = agentId
            }
            app.image5.ImageLoader.loadWithPlaceholder(agentAvatar!!.context, agentAvatar!!, peerAvatar)
        }

        // The right avatar always shows the current user; a missing user or avatar URL passes the
        // decoded default.
        app.image5.ImageLoader.loadWithPlaceholder(userAvatar!!.context, userAvatar!!, currentUser?.avatarUrl ?: StringDecoder2.decode(""))
    }

    override fun bindData() {}

    override fun setupListeners() {
        ClickUtils.setDebouncedClick(cancelButton) {
            dismiss()
        }

        ClickUtils.setDebouncedClick(confirmButton) {
            // The callback runs before dismiss is requested; cancel skips the callback entirely.
            onConfirmCallback?.invoke()
            dismiss()
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.6f

    override fun isCancelOnTouchOutside(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        // The card reads it before showing the dialog; the tree gives it no other value.
        const val DEFAULT_FLAG = 0
    }

    object Launcher {
        // Reuses the dialog already added under the tag, else adds a new one
        fun show(
            activity: FragmentActivity?,
            agentId: String?,
            userId: String?
        ): CallConfirmDialog? {
            // An invalid activity, as judged by ActivityHelper, yields null and starts no
            // transaction.
            if (ActivityHelper.isInvalid(activity)) {
                return null
            }
            activity?.supportFragmentManager?.let { fm ->
                val ft = fm.beginTransaction()
                var fragment = fm.findFragmentByTag(StringDecoder2.decode("SxgisilColylDtaaE"))
                // An existing fragment is re-shown as it is, so the agentId and userId passed in
                // this call are not applied to it.
                if (fragment != null) {
                    ft.show(fragment)
                } else {
                    fragment = CallConfirmDialog().apply {
                        arguments = Bundle().apply {
                            BundleUtils.putStrings("arularav_t", this, agentId, "udi", userId)
                        }
                    }
                    ft.add(fragment, StringDecoder2.decode("SxgisilColylDtaaE"))
                }
                // This commit still goes through after the activity's state is saved, but the
                // transaction can then be lost on restore.
                ft.commitAllowingStateLoss()
                // The as? cast yields null if the tagged fragment is not a CallConfirmDialog.
                return fragment as? CallConfirmDialog
            }
            // This is reached only when activity is null, which leaves no fragment manager.
            return null
        }
    }
}
