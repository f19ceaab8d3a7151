/*
 * Shows a floating gift notice. It holds the sender's avatar and name, the receiver's avatar and
 * name, the gift icon and count, and an animated effect. init inflates the layout, binds every
 * view as a non-null val, then installs a debounced click on the whole view that passes the stored
 * gift to onGiftFloatAnimClick. setData stores the gift first, so a tap always reports the last
 * message shown, and taps before any setData call do nothing.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image5.ImageLoader
import app.live.model2.UserAvatarInfo as BasicUserInfo
import app.live.model2.GiftMessageItem
import app.util.value.ValueWrapper
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.core4.setDebouncedClick
import StringDecoder.StringDecoder as StringDecoder2

class GiftFloatAnimView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayoutWrapper(
    context, attrs
) {

    val contentView: View

    val avatarIv: AvatarImageView
    val nameTv: TextView

    val targetIv: ImageView
    val targetNameTv: TextView
    val giftIv: ImageView
    val giftNumTv: TextView
    val effectView: AnimEffectView

    var onGiftFloatAnimClick: ((GiftMessageItem) -> Unit)? = null

    /** Sets [onGiftFloatAnimClick]; the JVM name keeps it apart from the property's own setter. */
    @JvmName("setOnGiftFloatAnimClickLambda")
    fun setOnGiftFloatAnimClick(listener: (GiftMessageItem) -> Unit) { onGiftFloatAnimClick = listener }
    // Last message given to setData; the click handler reads it.
    var gift: GiftMessageItem? = null

    init {
        val inflate: View = LayoutInflaterProvider.inflater(context).inflate(
            R.layout.snm,
            this,
            true
        )
        // inflate with attachToRoot true returns this view, so contentView and the lookups below
        // are the view itself and its new children.
        contentView = inflate
        avatarIv = inflate.findViewById(R.id.h5b)

        nameTv = inflate.findViewById(R.id.hmy)
        targetIv = inflate.findViewById(R.id.osi)
        targetNameTv = inflate.findViewById(R.id.hgz)
        giftIv = inflate.findViewById(R.id.o4x)
        giftNumTv = inflate.findViewById(R.id.hf4)

        effectView = inflate.findViewById(R.id.d6y)

        val tipTv: TextView = inflate.findViewById(R.id.hmv)
        contentView.setDebouncedClick {
            gift?.let { gift ->
                onGiftFloatAnimClick?.invoke(gift)
            }
        }
    }


    fun setData(data: GiftMessageItem) {
        gift = data
        //avatar
        val user: BasicUserInfo? = data.sendUser
        //load image
        avatarIv.bindAvatar(
            user?.avatarUrl,
            user?.avatarFrame?.avatarFrameUrl,
            user?.avatarFrame?.rscType,
            placeholder = ValueWrapper(R.mipmap.st_)
        )

        //name
        nameTv.text = user?.nickname ?: StringDecoder2.decode("")

        // The receiver avatar goes through ImageLoader with a 0.5 border and the same placeholder
        // as the sender, not through bindAvatar, so no frame URL or type is passed for it.
        ImageLoader.loadWithPlaceholder(
            context,
            targetIv,
            data.targetUser?.avatarUrl,
            borderWidth = 0.5f,
            placeholderRes = R.mipmap.st_
        )
        targetNameTv.text = data.targetUser?.nickname ?: StringDecoder2.decode("")

        ImageLoader.loadImageWithDefaults(context, giftIv, data.giftInfo?.iconUrl)
        // A count of 3 shows as x3; the value is written as is, so 0 shows as x0.
        giftNumTv.text = "x${data.giftCnt}"

        // The animation key is the background URL's hash code as text, so the same URL always
        // yields the same key.
        effectView.loadAnimation(
            1,
            data.backgroundUrl.hashCode().toString(),
            data.backgroundUrl,
            false
        )
    }

}
