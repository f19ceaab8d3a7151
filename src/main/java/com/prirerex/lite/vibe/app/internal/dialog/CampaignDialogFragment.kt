/*
 * Shows a centered dialog with a 0.6 dim, sized to wrap its content and built from a
 * CommonCampaignDialogCmd read from the fragment arguments. initViews looks up the views, paints a
 * rounded card in the command's color and fills texts and images from the command. When the
 * command has rewards, initViews also lays them out in a grid through a CampaignRewardDelegate.
 * bindData wires both close controls to dismiss, and onPrepare starts loadCampaignData on the
 * lifecycle coroutine scope unless the activity is invalid.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui14.BaseDialogFragment
import app.core4.setDebouncedClick
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import griddecor.GridSpacingItemDecoration
import image.loadImage
import kotlinx.coroutines.launch
import app.contacts.list.CampaignRewardDelegate
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil

internal class CampaignDialogFragment : BaseDialogFragment() {

    override fun getGravity(): Int
        = Gravity.CENTER

    override fun getLayoutResId() = R.layout.mlw

    override fun getDimAmount(): Float
        = .6f

    /**
     * Read from the arguments on first access. The value is null when arguments are missing or
     * hold another type, and every use below then falls back to a default.
     */
    private val commandLazy = lazy {
        arguments?.getParcelable(StringDecoder.decode("daat")) as? CommonCampaignDialogCmd
    }

    /**
     * Created only on first use inside the rewards branch, so no adapter exists when the command
     * has no rewards.
     */
    private val adapterLazy = lazy {
        CampaignRewardDelegate(command?.itemBackgroundImg)
    }

    private val command: CommonCampaignDialogCmd?
        get() = commandLazy.value

    private lateinit var cardView: View
    private lateinit var logoView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var actionText: TextView

    private lateinit var rewardList: RecyclerView

    private lateinit var closeText: TextView
    private lateinit var closeIcon: ImageView

    override fun initViews() {
        // With no root view nothing is bound and the lateinit fields stay unset, so bindData
        // touching them would throw.
        val view = rootView ?: return

        cardView = view.findViewById(R.id.dm3)
        logoView = view.findViewById(R.id.o5o)
        actionText = view.findViewById(R.id.hky)
        titleView = view.findViewById(R.id.m_i)
        subtitleView = view.findViewById(R.id.hqo)
        rewardList = view.findViewById(R.id.m_p)
        closeIcon = view.findViewById(R.id.o1q)
        closeText = view.findViewById(R.id.dnz)

        // Corner radius is 14 dp converted to pixels. The fill falls back to white when there is
        // no command or its parsed color is null.
        val cardBg = ShapeBuilder(ShapeBuilder.Shape.RECTANGLE).apply {
            corners = ShapeBuilder.Corners().also {
                it.radius = ViewAndNetUtil.dpToPx(14f)
            }
            solid = ShapeBuilder.Solid().also {
                it.color = command?.parseBackgroundColor() ?: Color.WHITE
            }
        }.build()
        cardView.background = cardBg

        actionText.text = command?.popTitle ?: getString(R.string.q4w)
        titleView.text = command?.title ?: StringDecoder.decode("")
        titleView.setTextColor(command?.parseTitleColor() ?: Color.WHITE)
        subtitleView.text = command?.rankMsg ?: StringDecoder.decode("")

        logoView.loadImage(command?.backgroundImg, null)

        val buttonImgUrl = command?.buttonImgUrl
        // A non-empty image URL shows the icon and hides the text, while a null or empty URL does
        // the reverse, so exactly one close control is visible.
        if (!buttonImgUrl.isNullOrEmpty()) {
            closeIcon.loadImage(buttonImgUrl, null)
            closeIcon.isVisible = true
            closeText.isVisible = false
        } else {
            closeIcon.isVisible = false
            closeText.isVisible = true
            closeText.text = getString(R.string.q4s)
        }

        val rewards = command?.rewards
        if (!rewards.isNullOrEmpty()) {
            val adapter = adapterLazy.value
            rewardList.adapter = adapter
            // Span count is the reward count clamped to 1..2, so one reward gives one column and
            // three rewards give two.
            rewardList.layoutManager = GridLayoutManager(
                requireContext(),
                rewards.size.coerceIn(1, 2)
            )
            rewardList.addItemDecoration(
                GridSpacingItemDecoration(
                    false, ViewAndNetUtil.dpToPxInt(8), false
                )
            )
            adapter.setItems(command?.rewards)
        }
    }

    override fun bindData() {
        // Both controls only dismiss, and the debounced click keeps rapid taps from firing
        // repeatedly.
        closeText.setDebouncedClick { dismiss() }
        closeIcon.setDebouncedClick { dismiss() }
    }

    override fun onPrepare() {
        // Returns without launching when ActivityHelper judges the host activity invalid.
        if (ActivityHelper.isInvalid(activity)) {
            return
        }
        // Runs in the lifecycle's coroutine scope, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            loadCampaignData()
        }
    }

    /**
     * The dialog's content comes with its command (the arguments, read in initViews); the tree names no request
     * that loads more for it, so there is nothing to fetch here.
     */
    private suspend fun loadCampaignData() {
    }

    /**
     * Width and height both wrap content, so the card's own layout sets the dialog size.
     */
    override fun getWidth(): Int
        = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int
        = WindowManager.LayoutParams.WRAP_CONTENT
}
