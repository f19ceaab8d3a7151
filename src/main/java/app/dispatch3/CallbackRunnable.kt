package app.dispatch3

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.ImageCaptureException
import app.chat.input.InputPanel
import app.core4.Logger as DebugLog
import app.notify.ErrorNotifier
import StringDecoder.StringDecoder
import app.tasks.ContextTask
import app.ui14.RtlDialog
import com.prirerex.lib.goldeneye.largeimagemonitor.WeakViewMonitor
import com.luck.picture.lib.camera.CustomCameraView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Every target is cast per action. Any action outside 0 to 6 is treated as an
 * ErrorNotifier.ErrorListener.
 */
class CallbackRunnable(@JvmField val target: Any?, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val capture = target as CaptureCallback
                (capture as CustomCameraView.eu).h1(
                    ImageCaptureException(1, "Cannot save capture result to specified location", null)
                )
            }
            1 -> {
                val context = target as Context
                // Core size 0 with an unbounded queue means one worker at most. With zero
                // keep-alive that worker ends once the queue is empty, and every run builds a new
                // executor.
                val executorService = ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                ContextTask(
                    context,
                    2
                ).apply {
                    executorService.execute(
                        this
                    )
                }
            }
            2 -> {
                val e2 = target as androidx.work.impl.background.systemalarm.e2
                androidx.work.impl.background.systemalarm.e2.cv(e2)
            }
            3 -> {
                val viewHashMap = (target as WeakViewMonitor)
                    .viewEntries
                try {
                    // Drop entries whose references were enqueued after collection
                    while (true) {
                        val ref = (target as WeakViewMonitor)
                            .referenceQueue
                            .remove()
                        if (ref != null) {
                            val reference = viewHashMap.get(ref)
                            viewHashMap.remove(ref)
                            DebugLog.instance.d(
                                WeakViewMonitor.TAG,
                                "remove imageview ref = $ref"
                            )
                        }
                    }
                } catch (ignored: InterruptedException) {
                }
            }
            4 -> {
                val dialog = target as RtlDialog
                dialog.dismiss()
            }
            5 -> {
                val callback = target as Function0<*>
                callback.invoke()
            }
            6 -> {
                val inputPanel = target as InputPanel
                val inputEdit = inputPanel.inputEdit
                if (inputEdit != null) {
                    inputEdit.requestFocus()
                    // The caret moves to the end only while the keyboard flag is still false, so
                    // later calls keep the user's selection.
                    if (!inputPanel.keyboardVisible) {
                        inputEdit.setSelection(inputEdit.text.length)
                        inputPanel.keyboardVisible = true
                    }
                    val container = inputPanel.container
                    val im = container.activity.getSystemService(StringDecoder.decode("it_uptedomnh")) as InputMethodManager
                    // The input gets focus first, since the soft keyboard attaches to the focused
                    // view. Flags 0 means no extra show behaviour.
                    im.showSoftInput(inputEdit, 0)
                    container.proxy.onInputPanelExpand()
                }
            }
            else -> {
                val listener = target as ErrorNotifier.ErrorListener
                listener.onError()
            }
        }
    }
}
