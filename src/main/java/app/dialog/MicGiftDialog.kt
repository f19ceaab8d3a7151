package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.event2.EventBus
import app.model7.TaggedValueB
import app.ui14.BaseDialogFragment
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.MicGift
import StringDecoder.StringDecoder

/**
 * The gift a mic upgrade asks for (LiveMicPresenter shows it when the upgrade answer carries a popup and a gift;
 * declared nowhere in the tree, written from that call): shows the gift's icon, name and coins; confirming posts party
 * room event 77848 with the gift, which the presenter turns into the send (sendGift with the user it remembered), and
 * closes. The second argument (the renewal switch) is kept as handed.
 */
class MicGiftDialog : BaseDialogFragment() {

    private val gift: MicGift?
        get() = arguments?.getParcelable(StringDecoder.decode("t__afitecikgm"))

    override fun getLayoutResId(): Int = R.layout.dialog_mic_gift

    override fun getHeight(): Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        val root = rootView ?: return
        val gift = gift ?: return
        root.findViewById<TextView>(R.id.mic_gift_name)?.text = gift.giftName
        root.findViewById<TextView>(R.id.mic_gift_coins)?.text = gift.giftDisplayCoins.toString()
        root.findViewById<ImageView>(R.id.mic_gift_icon)?.let { Glide.with(this).load(gift.giftIcon).into(it) }
    }

    override fun setupListeners() {
        val root = rootView ?: return
        root.findViewById<View>(R.id.mic_gift_confirm)?.setOnClickListener {
            EventBus.post(TaggedValueB(77848, gift))
            dismiss()
        }
        root.findViewById<View>(R.id.mic_gift_cancel)?.setOnClickListener { dismiss() }
    }
}
