/*
 * Runs a Renderer on its own thread, which owns an EGL context and a window surface built on this
 * view's SurfaceTexture. The surface callbacks start that thread, point it at a new surface, or
 * stop it. Other threads hand it work through queueEvent, and the thread runs those tasks at the
 * top of every loop. It then either waits on its lock (mode 0) or draws and swaps a frame about
 * every 16 ms (mode 1). The shared surfaceReady flag gates drawing, and when the loop ends the
 * thread releases its own EGL objects.
 */
package com.prirerex.lib.game.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import app.egl.EglCore
import app.egl.EglSurfaceBase
import app.egl.WindowSurface
import app.engine.PendingTask
import StringDecoder.StringDecoder as StringDecoder2
import app.support.Bitmap2
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class GLTextureView2 @JvmOverloads constructor(
    context: Context
) : TextureView(context), TextureView.SurfaceTextureListener {

    interface Renderer {
        fun onSurfaceCreated()
        fun onSurfaceChanged(width: Int, height: Int)
        fun onDrawFrame()
        fun onPause()
        fun onResume()
        fun onDestroy()
    }


    private var surfaceReady = AtomicBoolean(false)
    var renderThread: RenderThread? = null
    private var renderer: Renderer? = null
    /**
     * Copied into the render thread only when the thread is created. In mode 0 the loop waits
     * until it is woken, and in mode 1 it draws frames continuously.
     */
    private var renderMode = 0

    fun setRenderer(renderer: Renderer) {
        this.renderer = renderer
    }

    fun setRenderMode(mode: Int) {
        // Only 0 and 1 are accepted, and any other value throws with the value appended to the
        // message.
        when (mode) {
            0,
            1 -> {
                this.renderMode = mode
            }


            else ->
                throw IllegalArgumentException(StringDecoder2.decode("Irolrveam  ddn :dieen") + mode)
        }
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        Log.i(StringDecoder2.decode("GeewVutreTLix2"), StringDecoder2.decode("oeAeTauulxbtSvcralnaerfie"))
        val r = renderer
            ?: throw RuntimeException(StringDecoder2.decode("oeAerlTaR femncleuvdrastneexiiSu l nrulba"))

        surfaceReady.set(true)

        // The first attach, and the first after a destroy, start the thread. Later attaches reuse
        // it, swapping in the new surface and renderer on the render thread, then waking it.
        if (renderThread == null) {

            renderThread = RenderThread(surface, r).apply {
                this.renderMode = this@GLTextureView2.renderMode
                this.onReadyListener = { _ -> }
                start()
            }
        } else {
            // 重新 attach
            queueEvent({
                renderThread?.apply {
                    surfaceTexture = surface
                    renderer = r
                    initEgl()
                    wakeRenderThread()
                }
            }, false)
        }
        // This is queued behind any re-attach task, so the renderer gets the size only after EGL
        // is bound to the new surface. The wake that follows makes it run even if the thread is
        // waiting in mode 0.
        queueEvent({ r.onSurfaceChanged(width, height) }, false)
        renderThread?.wakeRenderThread()

    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // The task goes straight onto the queue without a wake, so in mode 0 the resize runs on
        // the next wake. It reads the thread's renderer at run time, not when queued.
        renderThread?.let { thread ->
            thread.eventQueue.queue.offer(PendingTask(Runnable {
                thread.renderer?.onSurfaceChanged(width, height)
            }, false))
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.i(StringDecoder2.decode("GeewVutreTLix2"), StringDecoder2.decode("oeDdTsuuexytSecrornaerfte"))
        surfaceReady.set(false)
        // The thread is not joined here. It leaves its loop on the next check of running and calls
        // release() itself, which also releases this SurfaceTexture.
        renderThread?.let { thread ->
            thread.running = false
            thread.wakeRenderThread()
        }
        renderThread = null
        // Returning false tells TextureView not to release the SurfaceTexture itself, which leaves
        // that to the render thread's release().
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * When no thread exists, before the first attach or after a destroy, the task is dropped and
     * only logged.
     */
    @Synchronized
    fun queueEvent(r: Runnable, repeat: Boolean) {
        renderThread?.eventQueue?.queue?.offer(PendingTask(r, repeat)) ?: run {
            Log.i(StringDecoder2.decode("GeewVutreTLix2"), StringDecoder2.decode("Galel Snirhd ELsTu"))
        }
    }

    inner class RenderThread(
        var surfaceTexture: SurfaceTexture?,
        var renderer: Renderer?
    ) : Thread() {
        /**
         * The view overwrites this with its own mode when it creates the thread.
         */
        var renderMode = 1
        /**
         * Its queue holds PendingTask entries, and drainCancelledEvents replaces that queue, so
         * callers must read it again each time rather than keep a reference.
         */
        val eventQueue = Bitmap2()

        var eglCore: EglCore? = null
        var eglSurface: WindowSurface? = null

        @Volatile
        var running = true
        var paused = false
        val TAG = StringDecoder2.decode("GaedEhTLrS")
        val lock = Object()
        val frameIntervalMs = 16  // ~60fps
        var onReadyListener: ((Boolean) -> Unit)? = null

        /**
         * Runs on the render thread, either after the loop ends or when EGL setup fails. Clearing
         * surfaceTexture means a later initEgl fails until a new surface is assigned.
         */
        fun release() {
            surfaceTexture?.release()
            eglCore?.release()
            eglSurface?.eglSurface = EGL14.EGL_NO_SURFACE
            eglSurface = null
            eglCore = null
            surfaceTexture = null
            renderer = null
        }

        /**
         * Reuses an existing EglCore but always builds a fresh WindowSurface on the current
         * surfaceTexture and makes it current. A null surfaceTexture or any EGL failure is caught
         * and returns false.
         */
        fun initEgl(): Boolean {
            return try {
                if (eglCore == null) {
                    eglCore = EglCore()
                }
                eglSurface = WindowSurface(eglCore!!, surfaceTexture!!).apply {
                    makeCurrent()
                }
                true
            } catch (e: Exception) {
                Log.e(TAG, StringDecoder2.decode("iorer tir n") + e.localizedMessage)
                false
            }
        }

        // Keeps only the tasks flagged to repeat
        fun drainCancelledEvents() {
            // Swaps in a new queue under the old queue's lock and offers back only the repeating
            // tasks, in their order. For example, A(repeat), B, C(repeat) leaves A then C.
            val holder = eventQueue
            synchronized(holder.queue) {
                val pending = holder.queue
                holder.queue = ConcurrentLinkedQueue()
                for (task in pending) {
                    if (task.repeat) {
                        holder.queue.offer(task)
                    }
                }
            }
        }

        /**
         * This only has an effect when the loop is blocked in lock.wait(), which happens in mode 0
         * or while paused.
         */
        fun wakeRenderThread() {
            synchronized(lock) {
                lock.notifyAll()
            }
            Log.i(TAG, StringDecoder2.decode("roesLkelcae"))
        }

        override fun run() {
            Log.i(TAG, StringDecoder2.decode("snu.a ttrr"))
            if (!initEgl()) {
                release()
                Log.e(TAG, StringDecoder2.decode("ionriertruner  tr"))
                onReadyListener?.invoke(false)
                return
            }


            onReadyListener?.invoke(true)
            while (running) {
                // 执行 queueEvent 任务
                while (!eventQueue.queue.isEmpty()) {
                    eventQueue.queue.poll()?.action?.run()
                }

                // The wait has no timeout, so the thread stays blocked until wakeRenderThread is
                // called, then runs the queue again.
                if (paused || renderMode == 0) {
                    synchronized(lock) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    continue
                }

                // For pacing, a 5 ms frame sleeps 11 ms to reach the 16 ms target, while a 20 ms
                // frame gives -4, which is clamped to 0.
                if(surfaceReady.get()){
                    val start = System.currentTimeMillis()

                    renderer?.onDrawFrame()

                    eglSurface?.let {
                        if (!EGL14.eglSwapBuffers(it.eglCore.display, it.eglSurface)) {
                            Log.d(EglSurfaceBase.TAG, StringDecoder2.decode("W faIB Nui:sReArGfpsdeNa)(wlf"))
                        }
                    }


                    val elapsed = System.currentTimeMillis() - start
                    val sleepTime = maxOf(0L, frameIntervalMs - elapsed)
                    SystemClock.sleep(sleepTime)
                }

            }
            release()
            Log.i(TAG, StringDecoder2.decode("en nud.r"))
        }
    }

    companion object {
        /** The flag SurfaceResizeTask reads (an unused decompiled constant read); nothing in the tree gives it another value. */
        const val DEFAULT_FLAG = 0
    }
}
