/*
 * A bottom-anchored dialog shows a role-dependent message, a confirm button and a dismiss icon.
 * initViews gets a GameViewModel scoped to this fragment and finds the views. bindData then
 * attaches debounced submit and dismiss listeners. setupListeners observes gameStartedLive: every
 * emission dismisses lazyDialog, and an emission of true also closes this dialog.
 */
package app.dialog4

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core4.AppResources
import app.core4.setDebouncedClick as debouncedClick
import app.dispatch2.AppUtils
import app.privateroom.game.GameViewModel
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

class MessageDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var confirmButton: Button
    private lateinit var iconView: ImageView
    private lateinit var messageView: TextView
    private lateinit var dialogViewModel: GameViewModel

    /**
     * Reading this before initViews has run throws, because dialogViewModel is lateinit.
     */
    val viewModelRef: GameViewModel get() = dialogViewModel

    val messageText by lazy {
        // Read lazily from the arguments on first access. Without arguments, or without that key,
        // it uses the decoded fallback.
        arguments?.getString(StringDecoder.decode("k_earilmoc__ylod")) ?: StringDecoder.decode("")
    }

    override fun onContentReady() {
        // The interviewee sees qzr and everyone else sees qzm.
        messageView.text = AppResources.getString5(if(AppUtils.isCurrentUserInterviewee()){ R.string.qzr }else{ R.string.qzm })
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0F
    }

    override fun getLayoutResId(): Int {
        return R.layout.s_s
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    override fun initViews() {
        // Using this fragment as the owner gives each dialog instance its own GameViewModel.
        dialogViewModel = this.let { ViewModelProvider(it).get(GameViewModel::class.java) }

        rootView?.run {
            confirmButton = findViewById(R.id.d0h)
            iconView = findViewById(R.id.o21)
            messageView = findViewById(R.id.hjs)
        }
    }

    override fun bindData() {
        confirmButton.debouncedClick(SubmitClickListener(this))

        iconView.debouncedClick(DismissClickListener(this))
    }

    override fun setupListeners() {
        // Observed with the fragment as the lifecycle owner, so no updates arrive after it is
        // destroyed.
        dialogViewModel.gameStartedLive.observe(this) { start ->
            lazyDialog?.dismiss()

            if (start) {
                dismiss()
            }
        }
    }
}
