package app.dispatch3

import android.net.Uri
import androidx.camera.core.ImageCaptureException
import app.context5.AppContextHolder2
import com.luck.picture.lib.camera.listener.CameraListener
import com.luck.picture.lib.camera.listener.ImageCallbackListener
import com.luck.picture.lib.camera.view.CaptureLayout
import com.luck.picture.lib.config.PictureSelectionConfig
import android.widget.ImageView
import java.io.File
import java.lang.ref.WeakReference

/** A picture save request of the camera: [state] is the capture it belongs to ([CaptureState]). */
class BetaRequest(@JvmField val state: Any?)

/** A capture in progress: [captured] is the callback told when its picture is saved. */
class CaptureState(@JvmField val captured: Any?)

/**
 * The picture selector camera's saved-picture callback as the runnables of this package reach it
 * (the library keeps its own class package-private). It holds weak references only, so a closed
 * camera screen is not kept alive: the selection config (cv), the image listener (jh), the preview
 * (jf), the photo file (fE) and the capture bar (oN).
 */
class ImageSavedCallback(
    config: PictureSelectionConfig?,
    listener: ImageCallbackListener?,
    preview: ImageView?,
    file: File?,
    captureLayout: CaptureLayout?,
    cameraListener: CameraListener?,
) {
    @JvmField val cv = WeakReference<Any>(config)
    @JvmField val jh = WeakReference<Any>(listener)
    @JvmField val jf = WeakReference<Any>(preview)
    @JvmField val fE = WeakReference<Any>(file)
    @JvmField val oN = WeakReference<Any>(captureLayout)
    private val cameraListener = WeakReference(cameraListener)

    /** The capture failed: the shutter works again and the camera listener hears the error. */
    fun h1(exception: ImageCaptureException) {
        (oN.get() as CaptureLayout?)?.setButtonCaptureEnabled(true)
        cameraListener.get()?.onError(exception.imageCaptureError, exception.message ?: "", exception.cause)
    }
}

/**
 * Copies the saved photo file to the content address the selection config names as its camera
 * path (the picture then shows up in the gallery). Nothing happens once the file or the config
 * is gone.
 */
class PhotoCopyTask(private val callback: ImageSavedCallback) : Runnable {
    override fun run() {
        val file = callback.fE.get() as File? ?: return
        val config = callback.cv.get() as PictureSelectionConfig? ?: return
        val context = AppContextHolder2.context ?: return
        try {
            context.contentResolver.openOutputStream(Uri.parse(config.cameraPath))?.use { out ->
                file.inputStream().use { it.copyTo(out) }
            }
        } catch (ignored: Exception) {
        }
    }
}
