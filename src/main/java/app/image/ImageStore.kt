package app.image

import android.graphics.Bitmap
import com.luck.picture.lib.config.PictureSelectionConfig
import java.io.File
import java.io.FileOutputStream

/**
 * The upload screen's image helpers: writing a (rotated) bitmap to a file, and telling whether the
 * picture selector compresses the images it hands back.
 */
object ImageStore {

    object ImageProcessor {
        /**
         * Writes the bitmap to [file] as a JPEG at full quality, replacing what was there. A null
         * bitmap (decoding failed) writes nothing.
         */
        @JvmStatic
        fun saveBitmap(bitmap: Bitmap?, file: File) {
            if (bitmap == null) return
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        }
    }

    object PermissionChecker {
        /** Whether the picture selector's shared config has compression on (its isCompress). */
        @JvmStatic
        fun isCompressEnabled(): Boolean = PictureSelectionConfig.getInstance().isCompress
    }
}
