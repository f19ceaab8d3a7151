/*
 * Shows a missed-outbound-call card built from a parcelable model in the arguments, with one pay
 * button that can lead to placing a call. initViews fills the views from the model and sends a
 * show event through RequestSender; tapping pay sets payClicked, and onDestroyView sends a close
 * event only while that flag is still false. Both events carry the current uid, the model's anchor
 * uid and sourceName.
 */
package app.call.action

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core4.AppResources
import app.core4.ClickUtils
import app.dialog.internal.ViewUtils
import app.live.gift2.RechargeRewardHolder.PayLauncher
import app.message2.RequestSender
import app.settings4.CallScene
import app.call4.placeCall
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.prirerex.lite.vibe.app.design.component.image.RoundImageView
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.ui14.BaseDialogFragment
import StringDecoder.StringDecoder as StringDecoder2

class MissedCallDialog : BaseDialogFragment() {

    private var avatarImage: RoundImageView? = null
    private var nameText: TextView? = null
    private var genderAgeText: TextView? = null
    private var bioText: TextView? = null
    private var flagImage: ImageView? = null
    private var payButton: TextView? = null

    /**
     * Empty fallback when arguments or the key are missing; the value goes out with both events.
     */
    val sourceName by lazy { arguments?.getString(StringDecoder2.decode("cc_ai_dltalhm")) ?: StringDecoder2.decode("") }

    private var payClicked = false

    val model by lazy { arguments?.getParcelable<ShowMissedOutboundCallModel>(StringDecoder2.decode("ma_ddasstei")) }

    override fun getLayoutResId(): Int = R.layout.ml6

    override fun initViews() {
        rootView?.let { view ->
            avatarImage = view.findViewById(R.id.ivAvatar)
            nameText = view.findViewById(R.id.tvName)
            genderAgeText = view.findViewById(R.id.hvh)
            bioText = view.findViewById(R.id.hp1)
            flagImage = view.findViewById(R.id.o8j)
            payButton = view.findViewById(R.id.hhh)
        }

        // With no model every view keeps its layout defaults, yet the show event below still goes
        // out with an empty anchor uid.
        model?.let { data ->
            app.image5.ImageLoader.loadWithPlaceholder(avatarImage!!.context, avatarImage!!, data.getAvatarUrl())
            nameText!!.text = data.getNickname()

            val genderAge = genderAgeText!!
            val age = data.getAge()
            val gender = data.getGender()

            genderAge.text = age.toString()

            // Only the exact codes M and F get an icon and background; any other value clears the
            // icon but leaves the layout's background.
            if (gender == "M") {
                AppResources.getDrawable(R.mipmap.l9j)?.let { icon ->
                    genderAge.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                }
                genderAge.setBackgroundResource(R.drawable.bgb)
            } else if (gender == "F") {
                AppResources.getDrawable(R.mipmap.l9f)?.let { icon ->
                    genderAge.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                }
                genderAge.setBackgroundResource(R.drawable.bxf)
            } else {
                genderAge.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            val country = data.getCountry()
            val bio = bioText!!
            // This view shows the country; null or empty hides it.
            if (!country.isNullOrEmpty()) {
                ViewUtils.show(bio)
                bio.text = country
            } else {
                ViewUtils.hide(bio)
            }

            app.image5.ImageLoader.loadImageWithDefaults(flagImage!!.context, flagImage!!, data.getIntimacyIcon())
        }

        ViewUtils.pulse(payButton)

        RequestSender.sendQuadThirteen(StringDecoder2.decode("shwo"), UserManager.getUid(), model?.getAnchorUid() ?: StringDecoder2.decode(""), sourceName)
    }

    override fun bindData() {
    }

    override fun setupListeners() {
        ClickUtils.setDebouncedClick(payButton) {
            // Set before the pay check, so closing after any tap suppresses the close event, even
            // when no call is placed.
            payClicked = true
            activity?.let { act ->
                if (!PayLauncher.canShowPay(act, EventScene.LiveRoomPay)) {
                    placeCall(
                        activity = act,
                        peerId = model?.getAnchorUid() ?: StringDecoder2.decode(""),
                        eventScene = EventScene.MISSED_CALL,
                        randomCallScene = CallScene.Normal,
                        state = CallSwitchListener(this),
                    )
                    dismiss()
                }
            }
        }
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDimAmount(): Float = 0.6f

    /**
     * Dismissing by an outside touch still runs onDestroyView, so the close event is sent if pay
     * was never tapped.
     */
    override fun isCancelOnTouchOutside(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        if (!payClicked) {
            RequestSender.sendQuadThirteen(StringDecoder2.decode("csoel"), UserManager.getUid(), model?.getAnchorUid() ?: StringDecoder2.decode(""), sourceName)
        }
    }

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    companion object {
        /** The flag CallSwitchListener reads (into a local it never uses); nothing in the tree sets another value. */
        const val DEFAULT_FLAG = 0
    }
}
