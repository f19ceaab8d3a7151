package media

import androidx.fragment.app.FragmentActivity
import app.ui3.applyDefaults
import app.ui3.config
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/** Opens the gallery (PictureSelector) for one picture and hands the picked file's path to [onPicked]. */
object MediaPicker {

    /** [crop] turns on the selector's crop step. A cancelled pick calls nothing. */
    @JvmStatic
    fun open(activity: FragmentActivity, crop: Boolean, onPicked: (String) -> Unit) {
        val model = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
        model.applyDefaults()
        model.config.selectionMode = PictureConfig.SINGLE
        model.config.enableCrop = crop
        model.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                val media = result?.firstOrNull() ?: return
                val path = if (media.isCut) media.cutPath else media.androidQToPath ?: media.realPath ?: media.path
                if (!path.isNullOrEmpty()) onPicked(path)
            }

            override fun onCancel() {
            }
        })
    }
}
