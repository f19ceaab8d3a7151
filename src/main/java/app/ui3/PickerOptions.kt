package app.ui3

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/*
 * The app's settings on a picture selection (PictureSelector library), as the web bridge and the
 * upload screens set them up: the defaults, the selection config they adjust, cropping and editing.
 */

/** The selection config this model fills (the library keeps one, which the model resets when it is made). */
val PictureSelectionModel.config: PictureSelectionConfig
    get() = PictureSelectionConfig.getInstance()

/** The app's defaults: thumbnails and previews are loaded with Glide. */
fun PictureSelectionModel.applyDefaults(): PictureSelectionModel = imageEngine(GlideImageEngine)

fun PictureSelectionModel.setCropOption(enabled: Boolean): PictureSelectionModel = isEnableCrop(enabled)

fun PictureSelectionModel.setEditEnabled(enabled: Boolean): PictureSelectionModel = isEditorImage(enabled)

/** Whether the gallery offers the camera as its first item. */
fun PictureSelectionModel.setCamera(enabled: Boolean): PictureSelectionModel = isCamera(enabled)

/** Whether the crop screen draws its frame. */
fun PictureSelectionModel.setCropFrameShown(shown: Boolean): PictureSelectionModel = showCropFrame(shown)

/** Loads the selector's images with Glide. */
object GlideImageEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?,
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
