package app.dispatch4

import android.webkit.WebView
import androidx.work.CoroutineWorker
import app.functions.Action
import app.camera.CameraSessionThread
import app.cameraimpl.CameraState
import app.cameraimpl.CameraStateCallback
import app.chat.GiftPanelFragment
import app.core4.ErrorLogger
import app.safety.CrashShield
import app.futures.BaseFuture
import StringDecoder.StringDecoder as StringCodec
import app.text.TextChecks
import app.textinput.TextInputService
import app.ui12.KvStore
import checks.Checks

/**
 * Branches of [SwitchRunnable.run] moved unchanged here, for types nothing in the
 * tree constructs (SwitchRunnable is built only with 6, 9 and 10): 0 calls GameRewardBulletChat.play (no class of
 * that name in app.dispatch4; the tree's three others are unrelated and lack it) and 3 invokes an app.callback.Action,
 * declared nowhere; 1 drives a copy of CameraX's camera internals (app.cameraimpl
 * ReopenTask/CameraState, declared nowhere); 2 is Compose's internal text-input service (app.textinput
 * TextInputService, declared nowhere); 5 reads WorkManager's CoroutineWorker internals (future, job); 8 calls release()
 * on a CameraCaptureSession, which has none; 11 selects GiftPanelFragment tabs (defaultTab, currentTag, targetTab) the
 * fragment does not have; 12 calls KvStore.getBoolean(KvStore.instance, key), but KvStore's takes (key, fallback);
 * the last branch calls the Facebook login widget's shrunk L.h1. This file stays out of the build.
 */
internal object SwitchRunnableInternals {

    fun run(type: Int, t: Any?) {
        when (type) {
            0 -> {
                val h = t as GameRewardBulletChat
                h.play()
            }
            1 -> {
                val c = t as CameraStateCallback.ReopenTask
                // A task marked done does nothing; otherwise the camera must still be REOPENING
                // before the device is opened again.
                if (!c.done) {
                    Checks.checkState(c.callback.camera.state == CameraState.REOPENING, null)
                    c.callback.camera.openCameraDevice()
                }
            }
            2 -> {
                val h = t as TextInputService
                // Apply the queued input commands, then clear the queue
                h.frameCallback = null
                val view = h.view
                val queue = h.commandQueue
                // When another view holds focus and is a text editor, the queued commands are
                // dropped unapplied.
                if (!view.isFocused()) {
                    val focused = view.getRootView().findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }
                val sh = kotlin.jvm.internal.Ref.ObjectRef<Boolean?>()
                val kb = kotlin.jvm.internal.Ref.ObjectRef<Boolean?>()
                val content = queue.content
                // The size is read once, so the loop covers only the commands queued at this
                // point.
                val count = queue.size
                var i = 0
                while (i < count) {
                    val command = content[i] as TextInputService.Command
                    when (command) {
                        TextInputService.Command.StartInput -> {
                            sh.element = true
                            kb.element = true
                        }
                        TextInputService.Command.StopInput -> {
                            sh.element = false
                            kb.element = false
                        }
                        TextInputService.Command.ShowKeyboard, TextInputService.Command.HideKeyboard -> {
                            // Show and hide only set the keyboard while input has not been
                            // stopped, so StopInput then ShowKeyboard still hides it.
                            if (sh.element != false) {
                                kb.element = command == TextInputService.Command.ShowKeyboard
                            }
                        }
                        else -> {
                        }
                    }
                    i++
                }
                // The queue is emptied before the controller is called, so each batch is applied
                // once.
                queue.clear()
                val b = sh.element
                // Starting input restarts before the keyboard call; stopping restarts after it.
                // For example, StartInput then HideKeyboard restarts input, then hides the
                // keyboard.
                if (b != null && b) h.inputMethodController.restartInput()
                val b2 = kb.element
                if (b2 != null) {
                    if (b2) h.inputMethodController.showSoftInput() else h.inputMethodController.hideSoftInput()
                }
                val b3 = sh.element
                if (b3 != null && !b3) h.inputMethodController.restartInput()
            }
            3 -> {
                (t as Action).invoke()
            }
            5 -> { // Cancel the worker's job once its future was cancelled
                val wrapper = t as CoroutineWorker
                // The job is cancelled only when the future holds a cancellation result.
                if (wrapper.future.value is BaseFuture.Cancellation) {
                    wrapper.job.cancel(null)
                }
            }
            8 -> {
                val thread = t as CameraSessionThread
                // The capture session is released before the device is closed. A null session or
                // device is skipped.
                val rec = thread.captureSession
                rec?.release()
                val dev = thread.cameraDevice
                dev?.close()
            }
            11 -> {
                val f = t as GiftPanelFragment
                val logTag = StringCodec.decode("GlPiargtenfFa")
                val builder = StringBuilder()
                builder.append(StringCodec.decode("oteagn=tpatSBrA"))
                val arguments = f.arguments
                androidx.compose.runtime.fI.appendFlagAndLabel(
                    builder,
                    arguments?.getBoolean(StringCodec.decode("o_taesanrapb_t_tg")) ?: false,
                    " taue=eglCTnraTmetcrbS"
                )
                TextAppender.append(builder, f.selectedIndex, " i=fertlpuscGteoG")
                ErrorLogger.d(logTag, builder.append(f.currentTag).append('}').toString())
                val args = f.arguments
                // The boolean argument that was just logged picks the default tab. Without it, the
                // target tab is picked only for a non-blank current tag. Missing arguments count
                // as false.
                if (args != null && args.getBoolean(StringCodec.decode("o_taesanrapb_t_tg"))) {
                    f.defaultTab?.select()
                } else {
                    val tag = f.currentTag
                    if (tag != null && !TextChecks.isBlank(tag)) {
                        f.targetTab?.select()
                    }
                }
            }
            12 -> { // Load the script once, guarded by a stored flag
                val webView = t as WebView
                // The flag is set only after loadUrl, so the script loads again until the flag is
                // stored.
                if (!KvStore.getBoolean(KvStore.instance, StringCodec.decode("igeds_mseohuam_aml_a__wbiksdon"))) {
                    webView.loadUrl(StringCodec.decode("jpwa:icoahsut)dSnG(ireov"))
                    val key = StringCodec.decode("igeds_mseohuam_aml_a__wbiksdon")
                    KvStore.putValue(true, key)
                }
            }
            else -> { // com.facebook.login.widget.L.h1()
                val v = t as com.facebook.login.widget.L
                // Once a failure from this class has been reported, the call is skipped. Any
                // Throwable is reported rather than thrown.
                if (!CrashShield.reported.contains(com.facebook.login.widget.L::class.java)) {
                    try {
                        v.h1()
                    } catch (e: Throwable) {
                        CrashShield.report(com.facebook.login.widget.L::class.java, e)
                    }
                }
            }
        }
    }
}
