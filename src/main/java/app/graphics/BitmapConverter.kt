package app.graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

/** The platform bitmap behind a Compose image. */
object BitmapConverter {
    fun toBitmap(image: ImageBitmap): Bitmap = image.asAndroidBitmap()
}
