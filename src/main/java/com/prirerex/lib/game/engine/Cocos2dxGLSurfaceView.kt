package com.prirerex.lib.game.engine

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.TextureView
import app.engine.CacheIndex
import app.engine.KeyDownDispatch
import app.engine.KeyUpDispatch
import app.engine.TouchBeginDispatch
import app.engine.TouchCancelDispatch
import app.engine.TouchEndDispatch
import app.engine.TouchMoveDispatch
import kotlinx.coroutines.CoroutineScope
import org.cocos2dx.lib.Cocos2dxLib
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The view the game engine draws into. It is its own SurfaceTextureListener; engine work (scripts,
 * touches, keys) is queued with postEvent and run in order by runPendingEvents. The last view
 * created is the engine's current one (currentView()).
 */
class Cocos2dxGLSurfaceView(context: Context) : GLTextureView(context), TextureView.SurfaceTextureListener {

    /** Told when the engine starts (result code), fails inside a call, or is destroyed. */
    interface StatusListener {
        fun onEngineException(className: String?, methodName: String?, message: String?)
        fun onEngineDestroyed()
        fun onEngineInitialized(result: Int)
    }

    /**
     * Runs after the native GL thread was released for [view]: the engine goes back to IDLE, the
     * view's surface is no longer ready and its status listener hears that the engine is destroyed.
     */
    class ResetEngineCoroutine(
        private val view: Cocos2dxGLSurfaceView,
        private val released: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(p1: CoroutineScope) {
            if (released) {
                Cocos2dxLib.setEngineState(Cocos2dxLib.L.IDLE)
            }
            view.surfaceReady.set(false)
            view.renderer2?.isRunning = false
            view.statusListener?.onEngineDestroyed()
        }
    }

    /** The engine's current view, held weakly. */
    companion object {
        @JvmStatic
        var instance: Reference<Cocos2dxGLSurfaceView>? = null

        @JvmStatic
        fun currentView(): Cocos2dxGLSurfaceView? = instance?.get()
    }

    object InstanceHolder {
        @JvmStatic
        val instance: Cocos2dxGLSurfaceView?
            get() = currentView()
    }

    /** 1 once the owner has set the view up. */
    @JvmField
    var surfaceState = 0

    @JvmField
    var surfaceReady = AtomicBoolean(false)

    /** Whether the engine state allowed this view to start a game. */
    @JvmField
    var canLaunch = false

    /** The GL renderer the owner attached. */
    @JvmField
    var renderer: Any? = null

    /** Engine run state; set up with the view. */
    @JvmField
    var renderer2: CacheIndex? = CacheIndex()

    val cocos2dxRenderer: CacheIndex?
        get() = renderer2

    /** Set once the engine has launched in this view. */
    @JvmField
    var launched = false

    /** Set when the owner marks this view's engine for destruction. */
    @JvmField
    var destroying = false

    @JvmField
    var statusListener: StatusListener? = null

    private val pendingEvents = ConcurrentLinkedQueue<Runnable>()

    init {
        instance = WeakReference(this)
    }

    fun setOnCocos2dxStatusListener(listener: StatusListener?) {
        statusListener = listener
    }

    /** Queues engine work; it runs on the next runPendingEvents. */
    fun postEvent(event: Runnable) {
        pendingEvents.offer(event)
        if (surfaceReady.get()) {
            post { runPendingEvents() }
        }
    }

    /** Resumes the engine in this view: the renderer runs again and queued work is flushed. */
    fun onResume() {
        renderer2?.isRunning = true
        runPendingEvents()
    }

    fun runPendingEvents() {
        while (true) {
            val event = pendingEvents.poll() ?: break
            event.run()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceReady.set(true)
        runPendingEvents()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        postEvent(Runnable { Cocos2dxLib.nativeOnSurfaceChanged(width, height) })
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceReady.set(false)
        renderer2?.isRunning = false
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = event.pointerCount
        val ids = IntArray(count) { event.getPointerId(it) }
        val xs = FloatArray(count) { event.getX(it) }
        val ys = FloatArray(count) { event.getY(it) }
        val index = event.actionIndex
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN ->
                postEvent(TouchBeginDispatch(this, ids[index], xs[index], ys[index]))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP ->
                postEvent(TouchEndDispatch(this, ids[index], xs[index], ys[index]))
            MotionEvent.ACTION_MOVE -> postEvent(TouchMoveDispatch(this, ids, xs, ys))
            MotionEvent.ACTION_CANCEL -> postEvent(TouchCancelDispatch(this, ids, xs, ys))
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        postEvent(KeyDownDispatch(this, keyCode))
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        postEvent(KeyUpDispatch(this, keyCode))
        return true
    }
}
