package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image loaded through Glide (the tree's image loader) from [model] (a url, uri, file or anything
 * Glide takes). Until it arrives, or when it fails or [model] is null, the [placeholder] resource is
 * shown (nothing when 0). The load is cancelled when the image leaves the composition or the model
 * changes.
 */
@Composable
fun NetworkImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Int = 0,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current.applicationContext
    val bitmap by produceState<ImageBitmap?>(null, model) {
        if (model == null) {
            value = null
            return@produceState
        }
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                value = resource.asImageBitmap()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                value = null
            }
        }
        Glide.with(context).asBitmap().load(model).into(target)
        awaitDispose { Glide.with(context).clear(target) }
    }
    val image = bitmap
    when {
        image != null -> Image(image, contentDescription, modifier, contentScale = contentScale)
        placeholder != 0 -> Image(painterResource(placeholder), contentDescription, modifier, contentScale = contentScale)
        else -> Box(modifier)
    }
}
