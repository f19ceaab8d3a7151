package com.prirerex.ext.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * One badge of a user's label row (country.ImageUrlAdapter's item, held by OutfitViewHolder): the
 * image at the url it is given.
 */
class HonorOutfitView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** Shows the image at [url]. */
    fun setImgUrl(url: String?) {
        Glide.with(this).load(url).into(this)
    }
}
