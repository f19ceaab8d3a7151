package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui14.BaseDialogFragment
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * Tells the caller what a call with an exotic anchor costs before it starts: both avatars, the
 * call's minutes and its value, from the [AnchorCallTipsDialogParams] in the arguments ("prmasa").
 * Call dismisses and runs [onCall] (which places the call); cancel only dismisses.
 */
class AnchorCallTipsDialog(private val onCall: () -> Unit) : BaseDialogFragment() {

    /** Used when the system re-creates the fragment: there is no call to place then. */
    constructor() : this({})

    override fun getLayoutResId(): Int = R.layout.dialog_anchor_call_tips

    override fun getHeight(): Int = android.view.WindowManager.LayoutParams.WRAP_CONTENT

    override fun initViews() {
        val root = view ?: return
        val params = arguments?.getParcelable<AnchorCallTipsDialogParams>("prmasa") ?: return
        Glide.with(this).load(params.selfAvatar).into(root.findViewById<ImageView>(R.id.ivSelfAvatar))
        Glide.with(this).load(params.targetAvatar).into(root.findViewById<ImageView>(R.id.ivTargetAvatar))
        root.findViewById<TextView>(R.id.tvCallTipsDuration).text =
            getString(R.string.anchor_call_tips_duration, params.duration)
        root.findViewById<TextView>(R.id.tvCallTipsPrice).text =
            getString(R.string.anchor_call_tips_price, params.pricePerMinute)
    }

    override fun setupListeners() {
        val root = view ?: return
        root.findViewById<View>(R.id.tvCallTipsCall).setOnClickListener {
            dismiss()
            onCall()
        }
        root.findViewById<View>(R.id.tvCallTipsCancel).setOnClickListener { dismiss() }
    }
}
