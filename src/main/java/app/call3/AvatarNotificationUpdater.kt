package app.call3

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import StringDecoder.StringDecoder
import android.widget.RemoteViews
import app.call3.IconSource
import app.core4.Logger
import app.display.DisplayUtils.dpToPx
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Fills two image slots of a RemoteViews from one URL, loaded as two sizes.
 */
class AvatarNotificationUpdater(private val views: RemoteViews, private val source: IconSource, private val url: String) {

    suspend fun update() {
        // Both loads block on Glide futures for up to 1000 ms each. Any failure, including a
        // timeout, is logged. If the first load fails, the second is never tried and neither slot
        // is set.
        try {
            // Load Small Avatar
            val smallAvatar = Glide.with(DatingApplication.instance).asBitmap()
                .priority(Priority.NORMAL)
                .override(dpToPx(80f).toInt(), dpToPx(80f).toInt())
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            when (source) {
                                // Only the small avatar's second transform depends on the icon
                                // source. A resource icon passes its resId.
                                IconSource.DefaultIcon -> CircleCrop()
                                is IconSource.ResourceIcon -> RoundedCorners(source.resId)
                            }
                        )
                )
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get(1000, TimeUnit.MILLISECONDS)

            // Load Large Avatar
            val largeAvatar = Glide.with(DatingApplication.instance).asBitmap()
                .priority(Priority.NORMAL)
                .override(dpToPx(98f).toInt(), dpToPx(98f).toInt())
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(12f).toInt())))
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get(1000, TimeUnit.MILLISECONDS)

            // The RemoteViews are touched on the main thread, and only after both bitmaps have
            // loaded.
            withContext(Dispatchers.Main) {
                views.setImageViewBitmap(R.id.oh7, smallAvatar)
                views.setImageViewBitmap(R.id.oh9, largeAvatar)
            }
        } catch (e: Exception) {
            Logger.log(StringDecoder.decode("ntaaroianciivtoAft"), e.toString())
        }
    }
}
