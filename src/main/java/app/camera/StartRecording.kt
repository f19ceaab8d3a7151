package app.camera

import StringDecoder.StringDecoder
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Environment
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.Surface
import com.prirerex.lite.vibe.app.internal.widget.AutoFitSurfaceView
import app.context5.AppContextHolder2 as AppContext
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core4.AppLogger
import app.camera.CaptureSessionCallback as SessionStateCallback

data class CameraMode(val label: String, val cameraId: String, @JvmField val size: Size, @JvmField val fps: Int) {
    override fun toString(): String =
        StringDecoder.decode("Cfa(rennIomemaa=") + label + StringDecoder.decode(",Irea=acdm ") + cameraId + StringDecoder.decode(", size=") + size +
            StringDecoder.decode(",fs =p") + fps + ')'
}

suspend fun startRecording(cameraOwner:CameraSessionThread, preview:AutoFitSurfaceView, callback:(success:Boolean, path:String)->Unit) {
        // When reverse is true the back lens is used, otherwise the front lens.
        cameraOwner.cameraId = cameraOwner.pickCameraId(if(cameraOwner.reverse) CameraCharacteristics.LENS_FACING_BACK else CameraCharacteristics.LENS_FACING_FRONT)
        cameraOwner.chooseOptimalSize( preview, cameraOwner.cameraId )

        // Reuse the open camera only when it is the one just picked
        val device: CameraDevice? = cameraOwner.cameraDevice?.takeIf {  it.id == cameraOwner.cameraId } ?: cameraOwner.openCamera2()

        val previewSurface = preview.holder.surface

        // Recordings go into a sub-folder of the movies directory, falling back to internal storage
        val outputDir: String? = try {
            val baseDir: File? = try {
                // getExternalFilesDir returns null when external storage is unavailable, so
                // app-internal storage is used instead.
                AppContext.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
                    ?: AppContext.context.filesDir
                    ?: run {
                        Log.e(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("gaFnlo eil stihltie euFortlP"))
                        null
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (baseDir != null) {
                val folder = File(baseDir.absolutePath + File.separator + StringDecoder.decode("rico_o75ededr_v"))
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                folder.path
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The file is named by the current epoch milliseconds, for example 1700000000000 followed
        // by the extension.
        val outputPath = "$outputDir${File.separator}${System.currentTimeMillis()}${StringDecoder.decode(".m4p")}"

        // A camera that does not report its sensor orientation is treated as 0 degrees.
        val orientation = cameraOwner.cameraManager.getCameraCharacteristics(cameraOwner.cameraId)
            .get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0

        val manager = cameraOwner.cameraManager
        val cameraId = cameraOwner.cameraId
        val targetSize = cameraOwner.previewSize

        // Every recorder output size of every backward-compatible camera, with its top frame rate
        val modes = ArrayList<CameraMode>()
        for (id in manager.cameraIdList) {
            val characteristics = manager.getCameraCharacteristics(id)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            val facingLabel = when (facing) {
                CameraCharacteristics.LENS_FACING_BACK -> StringDecoder.decode("Bakc")
                CameraCharacteristics.LENS_FACING_FRONT -> StringDecoder.decode("Fnotr")
                CameraCharacteristics.LENS_FACING_EXTERNAL -> StringDecoder.decode("Exeantlr")
                else -> StringDecoder.decode("Unknown")
            }
            val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
            val map: StreamConfigurationMap? = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            if (capabilities != null &&
                capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) &&
                map != null
            ) {
                val sizes = map.getOutputSizes(MediaRecorder::class.java)
                if (sizes != null) {
                    for (size in sizes) {
                        // The minimum frame duration is in nanoseconds, so it is turned into
                        // seconds and then into a truncated rate. For example, 33,333,333 ns gives
                        // 0.0333 s and 30 fps. A zero duration gives an fps of 0, which is
                        // labelled as unavailable.
                        val frameDuration = map.getOutputMinFrameDuration(MediaRecorder::class.java, size) / 1e9
                        val fps = if (frameDuration > 0.0) (1.0 / frameDuration).toInt() else 0
                        val fpsLabel = if (fps > 0) fps.toString() else StringDecoder.decode("NA/")
                        modes.add(
                            CameraMode(
                                facingLabel + StringDecoder.decode(" (") + id + StringDecoder.decode(") ") + size + ' ' + fpsLabel + StringDecoder.decode(" FSP"),
                                id,
                                size,
                                fps
                            )
                        )
                    }
                }
            }
        }

        val exactMatches = modes.filter {
            it.cameraId == cameraId && it.size.width == targetSize.width && it.size.height == targetSize.height
        }
        val mode = if (exactMatches.isNotEmpty()) {
            exactMatches[0]
        } else {
            // Otherwise take the tallest mode not exceeding the target height among those at least as wide
            val wideEnough = modes.filter { it.cameraId == cameraId && it.size.width >= targetSize.width }
                .sortedBy { it.size.height }
            if (wideEnough.isNotEmpty()) {
                // The list is sorted by ascending height, so the loop stops at the first mode
                // taller than the target and keeps the last one that fit. For a 1280x720 target
                // with heights 480, 720 and 1080, it picks 720. If every mode is taller, the
                // shortest one is kept.
                var best = wideEnough[0]
                for (candidate in wideEnough) {
                    if (candidate.size.height > targetSize.height) {
                        break
                    }
                    best = candidate
                }
                best
            } else {
                // No recorder mode exists for this camera, so one is built at the target size with
                // 30 fps.
                CameraMode(StringDecoder.decode(""), cameraId, Size(targetSize.width, targetSize.height), 30)
            }
        }

        val onRecordingChanged: (Boolean) -> Unit = { cameraOwner.isRecording.set(it) }
        val recorder = VideoRecorder(mode, orientation, outputPath, onRecordingChanged)
        val mediaRecorder = recorder.mediaRecorder
        // The recording flag is set before prepare and start are called.
        onRecordingChanged(true)
        mediaRecorder.prepare()
        mediaRecorder.start()
        AppLogger.log(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("sche=rradr opat tt") + outputPath)
        cameraOwner.recordingSession = RecordingSession(recorder, previewSurface)
        // Without a camera device, the recorder stays started, no capture session is built and the
        // callback is not called.
        if (device == null) {
            return
        }

        try {
            // A camera device keeps only one active session, so the preview session is closed
            // before the recording session replaces it.
            cameraOwner.captureSession?.close()
        } catch (e: Exception) {
            AppLogger.log(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("record ") + e)
        }

        val recordingSession = cameraOwner.recordingSession
        val targets = listOf(recordingSession.previewSurface, recordingSession.recorder.recorderSurface)
        // The coroutine stays suspended until the continuation given to SessionStateCallback is
        // resumed. The null handler makes Camera2 deliver callbacks on the calling thread's
        // looper.
        cameraOwner.captureSession = suspendCoroutine<CameraCaptureSession> { continuation ->
            device.createCaptureSession(targets, SessionStateCallback(device, continuation, cameraOwner), null)
        }

        val session = cameraOwner.captureSession
        if (session != null) {
            val activeSession = cameraOwner.recordingSession
            val request = session.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            // Both surfaces are request targets, so each frame goes to the preview and to the
            // recorder.
            request.addTarget(activeSession.previewSurface)
            val activeRecorder = activeSession.recorder
            request.addTarget(activeRecorder.recorderSurface)
            val recorderMode = activeRecorder.mode
            // Setting the same lower and upper bound pins auto-exposure to the mode's frame rate.
            request.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(recorderMode.fps, recorderMode.fps))
            session.setRepeatingRequest(request.build(), null, null)
        }

        AppLogger.log(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("ridocrf e el") + outputPath)

        // The callback is always run on the main thread.
        withContext(Dispatchers.Main) {
            callback(true, outputPath)
        }
}

/**
 * Creates a persistent input surface, preparing and releasing a recorder on it once so it is configured.
 */
internal fun createPersistentSurface(recorder: VideoRecorder): Surface {
    val surface = MediaCodec.createPersistentInputSurface()
    val mediaRecorder = recorder.createRecorder(surface)
    mediaRecorder.prepare()
    mediaRecorder.release()
    return surface
}
