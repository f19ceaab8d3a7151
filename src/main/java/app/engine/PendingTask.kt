/*
 * A Runnable that picks one of several unrelated jobs by taskType and casts its four constructor
 * values to the types that job needs. EVENT runs a render-thread action, and 0 rebinds a
 * GLTextureView2 render thread to a new SurfaceTexture and renderer. 1 drops a process token from
 * a supervisor's queue and registry and logs it, and 2 shows a drawable on a live preview cover.
 * Any other value starts a subscription query through a billing connection. Pairing a taskType
 * with objects of other types fails with ClassCastException when run.
 */
package app.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.view.View
import android.widget.ImageView
import app.billing5.BillingCallbacks
import app.billing5.ReflectUtils
import app.billing4.BillingManager
import com.prirerex.lib.game.engine.GLTextureView2
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessSupervisor
import com.prirerex.lib.goldeneye.lifecycle.supervisor.ProcessToken
import app.dispatch6.DispatchRunnable
import errorguard.ClassErrorRegistry
import app.live.room3.LivePreviewHolder
import StringDecoder.StringDecoder
import app.core4.Logger as UploadLogger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 按任务类型执行对应操作的任务
 */
class PendingTask(
    /** 关联的主对象 */
    @JvmField val view: Any?,
    /** 任务类型：0 重新绑定渲染表面，1 移除进程令牌，2 更新图片，其他 查询订阅 */
    @JvmField val taskType: Int,
    /** 任务处理数据 */
    @JvmField val data: Any?,
    /** 任务关联的请求对象 */
    @JvmField val request: Any?
) : Runnable {

    /** A render-thread event's work (GLTextureView2.queueEvent); null for the typed tasks. */
    @JvmField var action: Runnable? = null

    /** Whether the event stays queued when the render thread drops its pending events. */
    @JvmField var repeat: Boolean = false

    /**
     * A render-thread event: runs [action] on the GL thread; [repeat] keeps it across
     * drainCancelledEvents.
     */
    constructor(action: Runnable, repeat: Boolean) : this(null, EVENT, null, null) {
        // Uses taskType EVENT, so run() only calls action; view, data and request stay null.
        this.action = action
        this.repeat = repeat
    }

    /**
     * 执行任务
     * 根据任务类型调用相应的服务方法
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            EVENT -> action?.run()
            0 -> {
                val textureView = view as GLTextureView2
                val texture = data as SurfaceTexture
                val renderer = request as GLTextureView2.Renderer
                val renderThread = textureView.renderThread

                // Nothing happens when the view has no render thread yet.
                if (renderThread != null) {
                    // The old EGL surface handle is set to EGL_NO_SURFACE and detached before
                    // initEgl builds one for the new texture. The ready listener is dropped and
                    // not restored.
                    val oldSurface = renderThread.eglSurface
                    oldSurface?.eglSurface = EGL14.EGL_NO_SURFACE
                    renderThread.eglSurface = null

                    if (renderThread.onReadyListener != null) {
                        renderThread.onReadyListener = null
                    }

                  renderThread.eglSurface = null
                    renderThread.surfaceTexture = texture
                    renderThread.renderer = renderer
                    renderThread.initEgl()
                }

            }
            1 -> {
                val supervisor = data as ProcessSupervisor
                val token = request as ProcessToken
                StringDecoder.decode("")
                val tokenQueue = supervisor.tokenQueue
                (tokenQueue.value as ConcurrentLinkedQueue<ProcessToken>).remove(token)
                // The token leaves both the queue and the registry before the log line, so the
                // logged size already excludes it.
                ProcessSupervisor.TokenRegistry.instance.release(token)
                UploadLogger.DEFAULT.i(
                    ProcessSupervisor.TAG,
                    "KILL: [" + token.processName() + "-" + token.processId() + "] X ["
                            + (tokenQueue.value as ConcurrentLinkedQueue<ProcessToken>).size + "]"
                            + ProcessSupervisor.describe(supervisor, tokenQueue.value as ConcurrentLinkedQueue<ProcessToken>)
                )
            }
            2 -> {
                val holder = view as LivePreviewHolder
                val drawable = data as Drawable
                val overlay: View = request as ImageView
                // Hiding the overlay by alpha rather than visibility keeps its layout space.
                // scheduleRetry runs after the cover image has been replaced.
                holder.animator = null
                holder.coverView?.setImageDrawable(drawable)
                overlay.alpha = 0.0f
                holder.scheduleRetry()
            }
            else -> {
                // connectionRef.element must hold a BillingCallbacks. Any throwable from the call
                // is reported to ClassErrorRegistry, and once BillingManager is in failedClasses,
                // later tasks of this kind skip the query.
                val connectionRef = view as kotlin.jvm.internal.Ref.ObjectRef<*>
                val listener = data as BillingCallbacks.Listener
                val context = request as Context
                // 该类此前未出错时才查询订阅
                if (!ClassErrorRegistry.failedClasses.contains(BillingManager::class.java)) {
                    try {
                        (connectionRef.element as BillingCallbacks).connectAndRun(
                            ReflectUtils.PurchaseType.SUBS,
                            DispatchRunnable(6, listener, context)
                        )
                    } catch (e: Throwable) {
                        ClassErrorRegistry.report(BillingManager::class.java, e)
                    }
                }
            }
        }
    }

    /**
     * EVENT is matched before the numbered branches in run(). Its negative value cannot collide
     * with 0, 1 or 2.
     */
    companion object {
        /** taskType of a render-thread event (see the (action, repeat) constructor). */
        const val EVENT = -1
    }
}
