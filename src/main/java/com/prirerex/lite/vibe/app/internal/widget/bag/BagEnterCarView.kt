package com.prirerex.lite.vibe.app.internal.widget.bag

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem

/**
 * The bag screen's preview of an entry car: the selected car's icon; a tap asks for its entry
 * animation to be played (the listener set with [setOnClickPlay] gets the car).
 */
class BagEnterCarView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayoutWrapper(context, attrs, defStyle) {

    @JvmField
    val icon: ImageView = ImageView(context)

    @JvmField
    var bagResItem: BagResItem? = null

    private var onClickPlay: ((BagResItem?) -> Unit)? = null

    init {
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { onClickPlay?.invoke(bagResItem) }
    }

    fun setOnClickPlay(listener: (BagResItem?) -> Unit) {
        onClickPlay = listener
    }

    /** Shows [item]'s icon (its resource image when it has no icon). */
    fun setData(item: BagResItem?) {
        bagResItem = item
        Glide.with(this).load(item?.icon ?: item?.rscUrl).into(icon)
    }
}
