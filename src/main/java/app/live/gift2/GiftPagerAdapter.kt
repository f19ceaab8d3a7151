/*
 * Builds one ViewPager page per GiftComboKey, each a frame holding a four-column grid backed by
 * that key's own gift adapter. A page whose status is disabled is dimmed and covered by a
 * click-catching overlay. A CountedState status also gets a bottom-centered button whose label
 * includes the count, and whose debounced click goes to a ClickForwarder. Pages are never reused
 * after a data change, because every position reports as changed.
 */
package app.live.gift2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import StringDecoder.StringDecoder
import app.core4.ClickUtils
import androidx.viewpager.widget.PagerAdapter
import app.text.typeface.TypefaceCache
import app.ui12.ViewAndNetUtil
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lib.images.wrapper.TextViewWrapper
import com.prirerex.lib.images.wrapper.ViewWrapper
import com.prirerex.lite.vibe.app.R

class GiftPagerAdapter(private val context: Context, private val items: List<GiftComboKey>, val onItemClick: (String) -> Unit) : PagerAdapter() {
    override fun getCount(): Int = items.size

    /**
     * A page is identified by the frame that instantiateItem returns, so the view and the key
     * object are the same instance.
     */
    override fun isViewFromObject(p0: View, p1: Any): Boolean = p0 == p1

    /**
     * Only the first two pages have titles; from position 2 onward the title is null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.gift_pager_title_primary)
            1 -> context.getString(R.string.gift_pager_title_secondary)
            else -> null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frame = FrameLayoutWrapper(container.context)
        val recycler = RecyclerView(container.context)
        recycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(container.context, 4)
        recycler.adapter = items[position].gift
        frame.addView(recycler, -1, -1)
        val state = items[position].status
        if (!state.enabled) {
            // The low alpha leaves the disabled grid barely visible beneath the overlay, which
            // sits on top because it is added after the recycler.
            recycler.alpha = 0.14f
            val overlay = ViewWrapper(frame.context)
            overlay.setOnClickListener(ClickActionListener(0))
            frame.addView(overlay)
            if (state != ToggleState.DEFAULT && state is ToggleState.CountedState) {
                val button = TextViewWrapper(frame.context)
                val padding = ViewAndNetUtil.dpToPxInt(17)
                button.setPadding(padding, padding, padding, padding)
                button.setBackgroundResource(R.drawable.bg_gift_pager_locked_button)
                button.setTypeface(TypefaceCache.loadTypeface(button.context.assets, StringDecoder.decode("fnlsrnotaof.n_mtf/tto")))
                button.textSize = 16f
                button.setTextColor(button.context.getColor(R.color.gift_pager_locked_text))
                // 17 is Gravity.CENTER; the 81 used below is Gravity.BOTTOM combined with
                // CENTER_HORIZONTAL.
                button.gravity = 17
                val label = button.context.getString(R.string.gift_pager_locked_label, state.count)
                button.setText(label)
                ClickUtils.setDebouncedClick(button, ClickForwarder(this, label))
                val params = FrameLayout.LayoutParams(ViewAndNetUtil.dpToPxInt(300), -2)
                params.gravity = 81
                params.bottomMargin = ViewAndNetUtil.dpToPxInt(34)
                frame.addView(button, params)
            }
        } else {
            recycler.alpha = 1.0f
        }
        container.addView(frame, -1, -1)
        return frame
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate all
     * pages.
     */
    override fun getItemPosition(obj: Any): Int = -2
}
