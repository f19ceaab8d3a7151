/*
 * Shows a centered, wrap-content dialog with a 0.6 dim and a message view. Tapping the message
 * runs ConfirmClickHandler, which reads messageLazy and dismisses the dialog. initViews has to run
 * before bindData, because bindData uses the view that initViews finds.
 */
package app.dialog7

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.core4.setDebouncedClick
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

class PromptDialogFragment : BaseDialogFragment() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Read once from the arguments on first access and cached after that. It is null when the
     * fragment has no arguments.
     */
    val messageLazy by lazy { arguments?.getString(StringDecoder.decode("depniekl"), StringDecoder.decode("")) }

    /**
     * isCancelOnTouchOutside returns this value, so a touch outside the dialog cancels it.
     */
    private val cancellable = true

    private lateinit var messageView: TextView

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.6f

    override fun getLayoutResId() = R.layout.ml_

    override fun initViews() {
        rootView?.apply {
            val title = findViewById<TextView>(R.id.hdr)
            messageView = findViewById<TextView>(R.id.hqc)
        }
    }

    override fun isCancelOnTouchOutside() = cancellable

    override fun bindData() {
        // If rootView was null during initViews, messageView was never assigned and this lateinit
        // access throws.
        messageView.setDebouncedClick(ConfirmClickHandler(this))
    }

    override fun getWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT

}
