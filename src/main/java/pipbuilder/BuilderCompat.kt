package pipbuilder

import android.app.PictureInPictureParams
import android.os.Build
import androidx.annotation.RequiresApi

/** Hands a picture-in-picture params builder to the API-level helpers that set newer options. */
@RequiresApi(Build.VERSION_CODES.O)
object BuilderCompat {
    @JvmStatic
    fun wrap(builder: PictureInPictureParams.Builder): PictureInPictureParams.Builder = builder
}
