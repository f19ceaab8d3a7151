package com.prirerex.lite.vibe.app.internal.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.prirerex.lite.vibe.app.lib_commons.model.GiftActivityInfo

/**
 * The floating activity-gift banners above the gift panel, one under the other. The gift panel
 * inflates a banner row into it and then fills the row added last through bannerLayout,
 * contentText and arrowImage; bannerInfos is the list the rows show.
 */
class GiftFloatingBannerGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var bannerInfos: List<GiftActivityInfo>? = null

    init {
        orientation = VERTICAL
    }

    /** The banner row added last. */
    val bannerLayout: ViewGroup
        get() = getChildAt(childCount - 1) as? ViewGroup ?: this

    /** The text of the banner row added last (made on first use). */
    val contentText: TextView
        get() = bannerLayout.children.filterIsInstance<TextView>().firstOrNull()
            ?: TextView(context).also { bannerLayout.addView(it, 0) }

    /** The arrow image of the banner row added last (made on first use). */
    val arrowImage: ImageView
        get() = bannerLayout.children.filterIsInstance<ImageView>().firstOrNull()
            ?: ImageView(context).also { bannerLayout.addView(it) }
}
