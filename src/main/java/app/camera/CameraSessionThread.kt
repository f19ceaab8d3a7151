/*
 * Runs a camera2 preview on its own handler thread. The thread starts itself when constructed, and
 * its looper backs both `cameraHandler` and the coroutine dispatcher that `startPreview` launches
 * on. `startPreview` picks a camera id from the `reverse` flag and fixes `previewSize` once. It
 * then sizes the view and registers a surface callback on the main thread, reuses or opens a
 * `CameraDevice`, builds a capture session on the view's surface and starts a repeating preview
 * request. `cameraDevice`, `captureSession`, `cameraId` and `previewSize` are shared state written
 * from that dispatcher and read by `stopPreview` and `release`.
 */
package app.camera

import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Size
import android.view.SurfaceHolder
import androidx.fragment.app.FragmentActivity
import com.prirerex.lite.vibe.app.internal.widget.AutoFitSurfaceView
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import util.AppUtils
import androidx.core.content.ContextCompat
import app.dispatch3.CameraErrorLogger
import app.analytics4.EventChain as EventParamHelper
import app.job.JobFactory.createDefaultBuilder
import app.core4.Logger
import log.api.Analytics.EventDispatcher

/**
 * The constructor's activity supplies the context for the system camera service lookup and for the
 * permission check in `openCamera2`.
 */
class CameraSessionThread(val host: FragmentActivity)
    : HandlerThread(StringDecoder.decode("chraaedet_mra")) {

    init {
        // Must run before `cameraHandler` is initialised below, because init blocks and property
        // initialisers run in declaration order and `getLooper` returns null for a thread that is
        // not alive.
        start()
    }

    /**
     * Set once by `startPreview`; while it is non-null, later `startPreview` calls skip adding
     * another callback to the view's holder.
     */
    var surfaceCallback: SurfaceCallback? = null

    var completionListener: CompletionListener? = null

    @JvmField
    val cameraHandler = Handler(looper)

    /**
     * Resolved on first use, which is `pickCameraId`, `chooseOptimalSize` or `openCamera2`, all
     * reached from `startPreview`.
     */
    val cameraManager by lazy {
        host.getSystemService(StringDecoder.decode("cmraae")) as CameraManager
    }
    @JvmField
    var previewSize: Size = Size(0, 0)
    /**
     * Empty until the first `pickCameraId`, which fills it from the camera manager and reuses it
     * afterwards.
     */
    var cameraIdList: Array<String> = arrayOf()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Coroutines on this dispatcher run on this thread, so the camera calls in `startPreview`
     * execute here rather than on the main thread.
     */
    val dispatcher =
        cameraHandler.asCoroutineDispatcher()
    @JvmField
    val closed = AtomicBoolean(false)

    @JvmField
    var cameraDevice: CameraDevice? = null
    @JvmField
    var cameraId = StringDecoder.decode("")
    @JvmField
    var captureSession: CameraCaptureSession? = null

    @JvmField
    var reverse: Boolean = false

    var recorder: RecordingSession? = null

    /** Set while the recorder records (the recorder turns it on and off). */
    val isRecording = AtomicBoolean(false)

    /** [recorder] as the recording start uses it: it sets the session before it reads it. */
    var recordingSession: RecordingSession
        get() = recorder!!
        set(value) {
            recorder = value
        }

    /** [pickCameraId] for this thread's cameras: the id at [index], else the first one. */
    fun pickCameraId(index: Int): String = pickCameraId(this, index)

    /** [chooseOptimalSize] for this thread: fixes [previewSize] for [view] and camera [id] once. */
    fun chooseOptimalSize(view: AutoFitSurfaceView, id: String) = chooseOptimalSize(this, view, id)

    /** [openCamera2] for this thread's [cameraId]. */
    suspend fun openCamera2(): CameraDevice = openCamera2(this)

    /**
     * Stops the repeating request before closing the session, and closes the device after that;
     * any recorder is stopped and released before its output file is checked.
     */
    fun release() {
        captureSession?.stopRepeating()
        captureSession?.close()
        cameraDevice?.close()
        cameraDevice = null
        recorder?.let {
            it.stopAndRelease()
            // Whether the output file exists decides between notifying `completionListener`
            // through the default scope and logging an error with the path.
            val fp = File(it.recorder.outputPath)
            if (fp.exists()) {
                AppUtils.launchWithDefaultScope {
                    completionListener?.onComplete()
                }
            } else {
                Logger.e(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("f lioe tinxe st") + fp.path)
            }
        }
    }

    /**
     * Stops the preview: the repeating capture stops and its session closes. [closeCamera] also closes the open
     * camera; without it the device stays open and the next [startPreview] reuses it for the same id (the
     * flag's meaning is read from the upload screen, which passes false and starts the preview again later).
     */
    fun stopPreview(closeCamera: Boolean) {
        captureSession?.stopRepeating()
        captureSession?.close()
        // Clearing the reference lets `startPreview` later store a fresh session and keeps
        // `release` from touching the closed one.
        captureSession = null
        if (closeCamera) {
            cameraDevice?.close()
            cameraDevice = null
        }
    }

    /**
     * Returns at once; the work runs asynchronously on this thread's dispatcher. A failure inside
     * it reaches the exception handler, which logs it and dispatches an event with the message,
     * camera id and reverse flag instead of rethrowing.
     */
    fun startPreview(wP: AutoFitSurfaceView) {
        val e = this

        // This start event records `cameraId` as it was before this call picks the new id.
        val event = EventBuilder(StringDecoder.decode("aeocrodir_tcn"))
        event.putParam(
            EventParamHelper.addParamAndGetKey("preview", event, StringDecoder.decode("soinbcaut_"), "cdi"),
            cameraId
        )
        event.putParam(StringDecoder.decode("reverse"), reverse.toString())
        EventDispatcher.dispatch(event, false, 3)
        val ui = createDefaultBuilder()

        val handler = CoroutineExceptionHandler { _, err ->
            Logger.e(StringDecoder.decode("xrhHCeeemap-slar"), StringDecoder.decode("pevrrwe oerri ") + err.message)

            val errorEvent = EventBuilder(StringDecoder.decode("aeocrodir_tcn"))
            errorEvent.putParam(
                EventParamHelper.addParamAndGetKey("peirorrv_were", errorEvent, StringDecoder.decode("soinbcaut_"), "eorrr"),
                err.message.toString()
            )
            errorEvent.putParam(StringDecoder.decode("cdi"), e.cameraId)
            errorEvent.putParam(StringDecoder.decode("reverse"), e.reverse.toString())
            EventDispatcher.dispatch(errorEvent, false, 3)
        }

        // A new scope is built on every call, so a launch from an earlier call is not cancelled by
        // this one.
        CoroutineScope(dispatcher + ui + handler).launch {
            val al = System.currentTimeMillis()
            // For ids ["0","1"], `reverse` true picks "1"; with only ["0"] the index is out of
            // range and the first id, "0", is used.
            val s = pickCameraId(e, if (e.reverse) 1 else 0)
            Logger.d(
                StringDecoder.decode("xrhHCeeemap-slar"),
                StringDecoder.decode("ptwe =vesir") + (System.currentTimeMillis() - al)
            )
            // Does nothing after the first successful call, because `previewSize` then has a
            // non-zero width.
            chooseOptimalSize(e, wP, s)

            // View sizing and the surface callback have to run on the main thread
            val k = async(Dispatchers.Main) {
                val width = e.previewSize.width
                val height = e.previewSize.height

                // For example, a preview size of 1920x1080 gives an aspect ratio of about 1.78.
                wP.aspectRatio = width.toFloat() / height
                wP.holder.setFixedSize(width, height)
                wP.requestLayout()

                // The sizing above is still applied; only the callback registration is skipped
                // when a callback already exists.
                e.surfaceCallback?.also {
                    Logger.e(
                        StringDecoder.decode("xrhHCeeemap-slar"),
                        StringDecoder.decode("hba sclkclaa")
                    )
                    return@async
                }

                Logger.d(
                    StringDecoder.decode("xrhHCeeemap-slar"),
                    StringDecoder.decode("b=etziseS") + e.previewSize
                )

                e.surfaceCallback = SurfaceCallback(e, wP)
                wP.holder.addCallback(e.surfaceCallback)
            }
            // Waits for the sizing and callback registration to finish before the camera is
            // touched; an exception thrown in the main-thread block is rethrown here.
            k.await()


            try {
                // On an id change, the old session and device are closed; the device reference is
                // not cleared, but the id check below then refuses to reuse it.
                if (e.cameraId != s) {
                    e.captureSession?.stopRepeating()
                    e.captureSession?.close()
                    e.cameraDevice?.close()
                }
            } catch (e: Exception) {
                CameraErrorLogger.logException("prvwee i", StringBuilder(), e, Logger, StringDecoder.decode("xrhHCeeemap-slar"))
            } finally {
                // Runs in `finally`, so `openCamera2` targets the new id even if closing the old
                // camera threw.
                e.cameraId = s
            }

            // Reuses the device only when it is open for the same id, as after
            // `stopPreview(false)`; otherwise it suspends until a new one opens.
            val device = e.cameraDevice?.takeIf { it.id == e.cameraId }
                ?: openCamera2(e)

            val surface = wP.holder.surface
            val t = listOf(surface)
            // `CaptureSessionCallback` resumes this continuation. A null handler makes camera2
            // deliver callbacks on the calling thread's looper, which is this thread.
            val session = suspendCoroutine<CameraCaptureSession> {
                device.createCaptureSession(
                    t, CaptureSessionCallback(device, it, e), null
                )
            }

            // The request targets the same surface the session was created with, since a capture
            // request may only target that session's outputs.
            val builder = session.device.createCaptureRequest(
                CameraDevice.TEMPLATE_PREVIEW
            ).apply { addTarget(surface) }
            session.setRepeatingRequest(
                builder.build(), null, null
            )
            // Stored only after the repeating request is set; if any step above throws,
            // `captureSession` keeps its previous value.
            e.captureSession = session
            Logger.i(
                StringDecoder.decode("xrhHCeeemap-slar"),
                StringDecoder.decode("c=aeIamdr") + e.cameraId +
                        StringDecoder.decode(",t=s") +
                        (System.currentTimeMillis() - al)
            )
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun pickCameraId(e: CameraSessionThread, i: Int): String {
            if (e.cameraIdList.isEmpty()) {
                // If the manager reports no cameras, the cache stays empty and is queried again on
                // the next call.
                e.cameraIdList = e.cameraManager.cameraIdList
            }
            val ss = e.cameraIdList
            return when {
                ss.size > i -> ss[i]
                ss.isNotEmpty() -> ss[0]
                else -> StringDecoder.decode("")
            }
        }

        @JvmStatic
        suspend fun openCamera2(e: CameraSessionThread): CameraDevice {
            // Checks a permission named by a decoded string first, and fails the suspension with a
            // `RuntimeException` if it is not granted. Otherwise it opens `cameraId` and waits for
            // `CameraStateCallback` to resume it; the null handler routes callbacks to this
            // thread's looper.
            return suspendCancellableCoroutine {
                val s = StringDecoder.decode("apoAe.rsRmEidn.oMAndisiCr")
                if (ContextCompat.checkSelfPermission(e.host, s)
                    != PackageManager.PERMISSION_GRANTED) {
                    it.resumeWithException(RuntimeException(
                        StringDecoder.decode("rcenamuaoeirqr isseep rim")
                    ))
                } else {
                    e.cameraManager.openCamera(
                        e.cameraId,
                        CameraStateCallback(e, it),
                        null
                    )
                }
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun chooseOptimalSize(e: CameraSessionThread,
                              view: AutoFitSurfaceView,
                              s: String
        ) {
            if (e.previewSize.width == 0) {
                val cameraCharacteristics =
                    e.cameraManager.getCameraCharacteristics(s)

                val display = view.display
                val point = Point()
                display.getRealSize(point)
                var dz = PreviewSize(point.x, point.y)
                // When either display side reaches the matching side of
                // `PreviewLimits.MAX_PREVIEW_SIZE`, the whole limit replaces the display size,
                // even if the other side was smaller.
                if (dz.longSide >= PreviewLimits.MAX_PREVIEW_SIZE.longSide ||
                    dz.shortSide >= PreviewLimits.MAX_PREVIEW_SIZE.shortSide
                ) {
                    dz = PreviewLimits.MAX_PREVIEW_SIZE
                }
                StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder::class.java)
                // The supported `SurfaceHolder` output sizes are sorted with `AreaComparator` and
                // then reversed. The first one that fits within the bound on both the long and
                // short side is taken, and if none fits, a `NoSuchElementException` is thrown.
                val b = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                    .getOutputSizes(SurfaceHolder::class.java)
                    .let { s ->
                        (
                            s.sortedWith(AreaComparator<Size>())
                                .map { PreviewSize(it.width, it.height) }
                        ).reversed() as Iterable<PreviewSize>
                    }
                    .firstOrNull {
                        it.longSide <= dz.longSide &&
                        it.shortSide <= dz.shortSide
                    } ?: throw NoSuchElementException(
                    StringDecoder.decode("Coilatiloo  ccamieennheceg.tmrnep ttn se ationhdte lcn")
                )

                // Once the stored width is non-zero, the whole computation above is skipped on
                // later calls.
                e.previewSize = b.size
            }
        }
    }
}
