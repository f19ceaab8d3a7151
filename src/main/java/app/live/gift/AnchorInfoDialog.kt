/*
 * A bottom-gravity dialog that shows an anchor's nickname and avatar, both taken from a serialized
 * AnchorInfo argument. initViews binds three views from rootView and fills them. bindData attaches
 * AnchorCloseClickHandler to the close view, which posts an event and dismisses the dialog. Two
 * ValueBox codes from the event bus also dismiss it.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core4.AppResources
import app.core4.ClickUtils
import app.event2.BindEventBus
import org.greenrobot.eventbus.Subscribe
import app.image5.ImageLoader
import app.live.ctrl.ValueBox
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户信息弹窗
 */
@BindEventBus
class AnchorInfoDialog : BaseDialogFragment() {

    private lateinit var nicknameView: TextView
    private lateinit var avatarView: AppCompatImageView
    private lateinit var closeView: TextView

    /**
     * Read once, on first access. It is null when there are no arguments or no value under the
     * key, and a value that is not an AnchorInfo throws ClassCastException.
     */
    private val anchorInfo: AnchorInfo? by lazy { arguments?.getSerializable(StringDecoder2.decode("oenrw")) as AnchorInfo? }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getLayoutResId(): Int {
        return R.layout.m9k
    }

    override fun initViews() {
        rootView?.apply {
            nicknameView = findViewById(R.id.hlp)
            avatarView = findViewById(R.id.dbl)
            closeView = findViewById(R.id.hwp)
        }
        // The views are lateinit, so if rootView is null the apply block is skipped and this line
        // throws. A null nickname falls back to the decoded default string.
        nicknameView.text = AppResources.getFormattedString(R.string.j3r, anchorInfo?.nickname ?: StringDecoder2.decode(""))
        ImageLoader.loadWithPlaceholder(avatarView.context, avatarView, anchorInfo?.avatarUrl, placeholderRes = R.mipmap.st_)
    }

    override fun bindData() {
        ClickUtils.setDebouncedClick(closeView, AnchorCloseClickHandler(this))
    }


    companion object {
        const val ZERO_VALUE = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Runs on the main thread. Codes 4167 and 4109 both dismiss the dialog, and every other
        // code is ignored.
        when (event.first) {
            4167 -> {
                dismiss()
            }

            4109 -> {
                dismiss()
            }


        }
    }


}
