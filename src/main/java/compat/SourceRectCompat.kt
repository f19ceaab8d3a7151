package compat

import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import androidx.annotation.RequiresApi

/** Sets the source-rect hint (the on-screen area the picture-in-picture window grows from). */
@RequiresApi(Build.VERSION_CODES.O)
object SourceRectCompat {
    @JvmStatic
    fun apply(builder: PictureInPictureParams.Builder, rect: Rect): PictureInPictureParams.Builder =
        builder.setSourceRectHint(rect)
}
