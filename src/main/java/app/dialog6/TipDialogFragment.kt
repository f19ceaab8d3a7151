/*
 * Centered, dimmed dialog that holds a content string from its arguments. Tapping the message view
 * closes it. Tapping the title view sends the content through RequestClickHandler, which closes
 * the dialog with a toast once the request succeeds. The live-room view model is taken from the
 * activity, so the request runs in that model's scope.
 */
package app.dialog6

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core4.setDebouncedClick
import app.banner3.LiveRoomViewModel2
import StringDecoder.StringDecoder as StringDecoder2
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R

class TipDialogFragment : BaseDialogFragment() {

    lateinit var viewModel: LiveRoomViewModel2

    lateinit var vContent: View

    lateinit var vTitle: TextView

    lateinit var vMessage: TextView

    /**
     * Read lazily on first access, which is when RequestClickHandler fires; missing arguments give
     * a decoded default.
     */
    val content: String by lazy {
        arguments?.getString(StringDecoder2.decode("k_vied_yile")) ?: StringDecoder2.decode("")
    }

    override fun onContentReady() {
    }

    override fun getLayoutResId() = R.layout.ml7

    override fun getGravity() = Gravity.CENTER

    override fun getDimAmount() = 0.7f

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews() {
        // Shared with the activity's other fragments; RequestClickHandler launches its request in
        // this model's scope.
        viewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel2::class.java)
        val root = rootView
        if (root != null) {
            vMessage = root.findViewById(R.id.h4b)
            vTitle = root.findViewById(R.id.h46)
            vContent = root.findViewById(R.id.owb)
            val tvVipConfirm = root.findViewById<TextView>(R.id.h4f)
            val tvVipPrice = root.findViewById<TextView>(R.id.h49)
            val tvValidUntil = root.findViewById<TextView>(R.id.h4l)
            val completeButton = root.findViewById<ImageView>(R.id.ow6)
        }
    }

    override fun bindData() {
        // Requires initViews to have found rootView; otherwise these lateinit views are unassigned
        // and this line throws.
        vMessage.setDebouncedClick(DismissClickListener(this))
        vTitle.setDebouncedClick(RequestClickHandler(this))
    }
}
