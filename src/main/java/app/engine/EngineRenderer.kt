/*
 * Starts the native Cocos2d-x engine at most once per renderer and then renders frames at a capped
 * rate. onSurfaceCreated can wait for a teardown, moves a leftover DESTROYING state to PREPARE
 * unless a native launch is still running, and calls nativeInit only from PREPARE, under a
 * class-wide lock. Failures go to startListener as -6, -7 or -9. engineStarted gates
 * onSurfaceChanged and onDrawFrame, so width, height, assetPath and startListener must be set
 * before the surface is created.
 */
package app.engine

import android.util.Log
import com.prirerex.lib.game.engine.Cocos2dxGLSurfaceView
import com.prirerex.lib.game.engine.GLTextureView2
import org.cocos2dx.lib.Cocos2dxLib
import StringDecoder.StringDecoder

/**
 * GL 渲染器实现，负责 Cocos2d-x 引擎的初始化和渲染
 */
class EngineRenderer : GLTextureView2.Renderer {
    /** 视图宽度 */
    @JvmField
    var width = 0
    /** 视图高度 */
    @JvmField
    var height = 0
    /** 关联的 Cocos2dxGLSurfaceView 实例 */
    @JvmField
    var surfaceView: Cocos2dxGLSurfaceView? = null

    /**
     * FRAME_INTERVAL_MS is a mutable static shared by every renderer; 1000L / 60 truncates to 16
     * ms, which caps drawing at about 62 frames per second.
     */
    companion object {
        const val DEFAULT_FLAGS = 0
        /** 帧间隔时间（毫秒），目标60帧/秒 */
        @JvmField
        var FRAME_INTERVAL_MS: Long = 1000L / 60
    }

    /** 引擎是否已启动 */
    @JvmField
    var engineStarted = false
    /** 引擎是否已暂停 */
    @JvmField
    var paused = false
    /** 重试计数，用于等待引擎状态从 DESTROYING 变为其他状态 */
    @JvmField
    var retryCount = 0
    /** 资源路径 */
    @JvmField
    var assetPath: String? = null
    /** 游戏引擎启动监听器 */
    @JvmField
    var startListener: Cocos2dxLib.OnGameEngineStartListener? = null

    /**
     * 表面尺寸变化回调
     * @param width 新的宽度
     * @param height 新的高度
     */
    override fun onSurfaceChanged(width: Int, height: Int) {
        // 只有在引擎已启动时才执行原生回调
        if (engineStarted) {
            // Size changes before the engine starts are dropped, and the width and height fields
            // are not updated here, so only nativeInit reads them.
            Cocos2dxLib.nativeOnSurfaceChanged(width, height)
        }
    }

    /**
     * 绘制帧回调
     */
    override fun onDrawFrame() {
        // While paused or before start, the frame is skipped entirely and no sleep happens.
        if (!paused && engineStarted) {
            // use a timer to sync frame rate
            val start = System.currentTimeMillis()
            Cocos2dxLib.nativeRender()
            val end = System.currentTimeMillis()
            FRAME_INTERVAL_MS.let {
                // A render taking 5 ms sleeps 11 ms; one taking 16 ms or more does not sleep.
                if (end - start < it) try {
                    // An interrupt ends the sleep early, and it is printed and not passed on.
                    Thread.sleep(it - (end - start))
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
    * Surface 创建回调
    * 处理引擎初始化和状态管理
    */
    override fun onSurfaceCreated() {
        // 如果引擎已启动，直接返回
        if (engineStarted) {
            // A second surface creation on the same renderer does nothing.
            Log.w(
                StringDecoder.decode("CRonsedxderoce2r"),
                StringDecoder.decode("oe, oc xSaanetudureCceneRaftpitere")
            )
            return
        }

        // 等待引擎从 DESTROYING 状态恢复
        try {
            var wasDestroying = false
            // wasDestroying is only set when this renderer's view is the one from
            // Cocos2dxGLSurfaceView.currentView() and that view is being torn down.
            if (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.DESTROYING) {
                if (surfaceView == Cocos2dxGLSurfaceView.currentView()) {
                    wasDestroying = true
                }
            }

            Log.w(
                StringDecoder.decode("CRonsedxderoce2r"),
                StringDecoder.decode("oe,pc neravfer:daruCealtSo") + wasDestroying + " " + Cocos2dxLib.getEngineState()
            )

            // The wait runs when this renderer's view is not the current one, or when it is and
            // that view is being destroyed. It polls every 30 ms while retryCount stays positive:
            // starting at 3 it sleeps three times and leaves retryCount at -1. Because the count
            // is never reset, later calls do not wait, and at the default of 0 they never wait.
            if (surfaceView != Cocos2dxGLSurfaceView.currentView() || wasDestroying) {
                while (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.DESTROYING && retryCount-- > 0) {
                    Thread.sleep(30)
                    Log.w(
                        StringDecoder.decode("CRonsedxderoce2r"),
                        StringDecoder.decode("oe, ufe,ncseuderloelCsrC Stpepnta:ea") + retryCount
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure while waiting, including an interrupted sleep, is logged and startup
            // goes on.
            Log.e(
                StringDecoder.decode("CRonsedxderoce2r"),
                StringDecoder.decode("oe, adeCluentSsc,eae pfrer:") + e.message,
                e
            )
        }

        // 检查引擎状态，如果处于 LAUNCHING 则通知并返回
        if (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.DESTROYING) {
            // Still DESTROYING after the wait: if a native launch is in progress, the attempt
            // reports -6 and stops; otherwise the state is forced to PREPARE so the init below can
            // run.
            if (Cocos2dxLib.nativeIsLaunching()) {
                Log.w(
                    StringDecoder.decode("CRonsedxderoce2r"),
                    StringDecoder.decode("oe,gt tnjsirrti tgn  sue elecltaW heebyrnuabeddaa lnao  o tincrmiCmoefgdotf  ,geSetetsei saii")
                )
                startListener?.onGameEngineInitialized(-6)
                return
            } else {
                Cocos2dxLib.setEngineState(Cocos2dxLib.L.PREPARE)
            }
        }

        //保证一次有效的销毁和初始化
        synchronized(EngineRenderer::class.java) {
            // 检查引擎状态，如果不是 PREPARE 则返回错误
            if (Cocos2dxLib.getEngineState() != Cocos2dxLib.L.PREPARE) {
                // IDLE reports -9; any other state that is not PREPARE reports -7.
                if (Cocos2dxLib.getEngineState() == Cocos2dxLib.L.IDLE) {
                    Log.w(
                        StringDecoder.decode("CRonsedxderoce2r"),
                        StringDecoder.decode("oe,inhizSeo   arevlmif yeindcgtCttlrle.a ncnceoaicaaraatuPdetie")
                    )
                    startListener?.onGameEngineInitialized(-9)
                } else {
                    Log.w(
                        StringDecoder.decode("CRonsedxderoce2r"),
                        StringDecoder.decode("oe,ae geadlim ut s jCe ecer eceabeyirdn sSatentangrhxefraTo")
                    )
                    startListener?.onGameEngineInitialized(-7)
                }
                return
            }

            // 初始化引擎
            Cocos2dxLib.nativeInit(width, height, assetPath, startListener)
            // The flag is set inside the lock after nativeInit, so rendering and size callbacks
            // only reach native code once init has been called.
            engineStarted = true
        }
        System.nanoTime()
        System.nanoTime()
    }

    /**
     * 暂停回调
     */
    override fun onPause() {
    }

    /**
     * 恢复回调
     */
    override fun onResume() {
    }

    /**
     * 销毁回调
     */
    override fun onDestroy() {
    }
}
