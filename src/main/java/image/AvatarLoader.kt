package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import util.Dimens

/** Loads avatars into image views, centre-cropped with rounded corners. */
object AvatarLoader {

    /** Loads [url] into [view], centre-cropped, with corners of [radiusDp] dp. */
    @JvmStatic
    fun load(context: Context, view: ImageView, url: String?, radiusDp: Float) {
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(Dimens.dpF(radiusDp).toInt()))
            .into(view)
    }
}
