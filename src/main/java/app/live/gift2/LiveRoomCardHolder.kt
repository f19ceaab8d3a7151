/*
 * Slides gift, rank and guest panels in and out of a live-room card, and fills its two lists from
 * lists passed in. bindView finds every view, builds one shared slide animator and wires the click
 * handlers, so it must run before any other call. animateRankPanel and animateGuestPanel retarget
 * that single animator and use each panel's tag to record whether it is shown. The end listener
 * hides panels tagged false. The set*List methods swap the needed adapter onto a recycler and
 * replace or append its items.
 */
package app.live.gift2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftAdapter
import app.adapter.GuestAdapter
import app.adapter.RankAdapter
import app.core4.ResourceHelper as ResourceUtils
import app.ui12.ViewAndNetUtil as DisplayUtils
import app.live.base.RoomPresenter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

class LiveRoomCardHolder(view: View, lifecycle: LifecycleOwner) : RoomPresenter(view, lifecycle) {
    lateinit var closeButton: ImageView
    lateinit var toggleButton: ImageView
    lateinit var titleText: TextView
    lateinit var statusText: TextView
    lateinit var animatePanel: RecyclerView

    lateinit var rankPanel: ConstraintLayout
    lateinit var giftPanel: ConstraintLayout
    lateinit var guestPanel: ConstraintLayout
    lateinit var giftRecycler: RecyclerView

    /**
     * Each adapter is built on the first read of its getter below, with the view's context;
     * GiftAdapter and RankAdapter also get a callback wrapping this holder.
     */
    val giftAdapterLazy = lazy { GiftAdapter(view.context, RoomLoadLambda(this)) }
    val rankAdapterLazy =
        lazy { RankAdapter(view.context, OpenRouteLambda(this)) }

    val guestAdapterLazy = lazy { GuestAdapter(view.context) }

    val giftAdapter: GiftAdapter
        get() = giftAdapterLazy.value

    val rankAdapter: RankAdapter
        get() = rankAdapterLazy.value

    val guestAdapter: GuestAdapter
        get() = guestAdapterLazy.value


    /**
     * Every panel shares this one animator, so each animate call resets the target and the start
     * and end values before starting it.
     */
    lateinit var slideAnimator: ObjectAnimator

    override fun onRelease() {

    }

    override fun bindView(view: View) {
        closeButton = view.findViewById(R.id.ohc)
        toggleButton = view.findViewById(R.id.ohp)
        titleText = view.findViewById(R.id.hwy)
        statusText = view.findViewById(R.id.hop)
        giftRecycler = view.findViewById(R.id.ols)
        animatePanel = view.findViewById(R.id.olw)
        rankPanel = view.findViewById(R.id.dsc)
        giftPanel = view.findViewById(R.id.dns)
        guestPanel = view.findViewById(R.id.dnw)

        // The first target is giftPanel, sliding up from 457 dp (scaled) below its resting place
        // over 200 ms. animateRankPanel and animateGuestPanel each set their own panel as the target.
        slideAnimator =
            ObjectAnimator.ofFloat(giftPanel, View.TRANSLATION_Y, DisplayUtils.dpToPxScaled(457).toFloat(), 0f)
                .setDuration(200)
        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // A panel whose tag is false was slid out and gets hidden once the animation is over
            override fun onAnimationEnd(animator: Animator) {
                // A tag that was never set is null, not false, so that panel stays as it is.
                if (rankPanel.tag == false)
                    rankPanel.visibility = View.GONE
                if (guestPanel.tag == false)
                    guestPanel.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })


        // Each click disables the view for 600 ms to ignore repeated taps
        closeButton.run {
            setOnClickListener {
                isClickable = false
                // The close button only slides the rank panel out; it does not touch the guest
                // panel.
                animateRankPanel(false)
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        rankPanel.run {
            setOnClickListener {
                isClickable = false
                // If the guest panel was last shown (tag true), a tap slides it out; otherwise the
                // rank panel goes.
                if (guestPanel.tag == true)
                    animateGuestPanel(false)
                else
                    animateRankPanel(false)
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }


        toggleButton.run {
            setOnClickListener {
                isClickable = false
                animateGuestPanel(false)
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        // A click listener makes these panels take taps themselves, so taps on them do not reach
        // views behind them.
        giftPanel.run {
            setOnClickListener {
                isClickable = false
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        guestPanel.run {
            setOnClickListener {
                isClickable = false
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }

        // isGiftEnabled is read once, at bind time, so the label does not follow later changes
        // unless bindView runs again.
        statusText.text = if (isGiftEnabled)
            ResourceUtils.getString(R.string.jkw)
        else
            ResourceUtils.getString(R.string.jk0)
    }


    fun animateGuestPanel(isShow: Boolean) {
        // Marking the rank panel as shown keeps the end listener from hiding it when a guest-panel
        // animation finishes.
        rankPanel.tag = true
        slideAnimator.run {
            if (isShow) {
                guestPanel.visibility = View.VISIBLE
                guestPanel.tag = true
                setTarget(guestPanel)
                setFloatValues(DisplayUtils.dpToPxScaled(457).toFloat(), 0f)

            } else {
                // Hiding the guest panel empties the rank list, because setRankList only appends.
                if (rankAdapter.items.size > 0) {
                    rankAdapter.items.clear()
                    rankAdapter.notifyDataSetChanged()
                }

                guestPanel.tag = false
                setTarget(guestPanel)
                // The panel slides from 0 down to dpToPxScaled(457) pixels. Because its tag is now
                // false, the end listener sets it to GONE.
                setFloatValues(0f, DisplayUtils.dpToPxScaled(457).toFloat())
            }
        }
        slideAnimator.start()

    }

    fun animateRankPanel(isShow: Boolean) {
        slideAnimator.run {
            // The target is set before the branch, so both directions move the rank panel.
            setTarget(rankPanel)
            if (isShow) {
                rankPanel.tag = true
                // The panel is made visible before the animation starts so the slide-in can be
                // seen.
                rankPanel.visibility = View.VISIBLE
                setFloatValues(DisplayUtils.dpToPxScaled(457).toFloat(), 0f)

            } else {
                rankPanel.tag = false
                setFloatValues(0f, DisplayUtils.dpToPxScaled(457).toFloat())

            }
        }
        slideAnimator.start()

    }


    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    fun setGiftList(
        mData: List<Any>?,
    ) {
        // giftRecycler is also used by setGuestList, so the gift adapter is attached again
        // whenever another one is in place.
        if (giftRecycler.adapter != giftAdapter) giftRecycler.adapter = giftAdapter
        if (mData != null) {
            giftRecycler.let {
                // mData is non-null here, so only an empty list gives INVISIBLE, which keeps the
                // recycler's space. A null mData leaves contents and visibility unchanged.
                it.visibility = if (mData.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                // Clearing and notifying first, then adding and notifying again, replaces the
                // whole contents; for example, 3 old items and 5 new ones leave 5.
                if (giftAdapter.items.size > 0) {
                    giftAdapter.items.clear()
                    giftAdapter.notifyDataSetChanged()
                }
                giftAdapter.items.addAll(mData)
                giftAdapter.notifyDataSetChanged()
            }
        }
    }


    fun setGuestList(
        mData: List<Any>?,
    ) {
        // This follows setGiftList step by step on the same recycler, with the guest adapter in
        // place of the gift adapter.
        if (giftRecycler.adapter != guestAdapter) giftRecycler.adapter = guestAdapter
        if (mData != null) {
            giftRecycler.let {
                it.visibility = if (mData.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                if (guestAdapter.items.size > 0) {
                    guestAdapter.items.clear()
                    guestAdapter.notifyDataSetChanged()
                }
                guestAdapter.items.addAll(mData)
                guestAdapter.notifyDataSetChanged()
            }
        }
    }

    fun setRankList(mData: List<Any>?) {
        if (mData != null) {
            // Unlike the other two lists, the adapter is attached only when data is non-null.
            if (animatePanel.adapter != rankAdapter) animatePanel.adapter = rankAdapter
            animatePanel.let {
                it.visibility = if (mData.isEmpty()) View.INVISIBLE else View.VISIBLE
                // New items are added after any already held; two calls with 3 items each show 6
                // until animateGuestPanel(false) clears them.
                rankAdapter.items.addAll(mData)
                rankAdapter.notifyDataSetChanged()
            }
        }
    }
}
