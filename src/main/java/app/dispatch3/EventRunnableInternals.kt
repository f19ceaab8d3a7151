package app.dispatch3

import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.netease.nimlib.notification.d
import com.netease.nimlib.sdk.NotificationFoldStyle
import handler.Listener
import pipeline.Consumer
import app.events.ClickTrackerHelper

/**
 * Branches of [EventRunnable.run] moved unchanged here (a move, not a deletion; decision 24): the tree posts only
 * opcodes 1 (JsBridgeHandler.setNavBar) and 2 (callroom.GameStateHandler). These cannot compile: 0 hands a
 * pipeline.Consumer to a handler.Listener (both packages declared nowhere); 3 calls app.events.ClickTrackerHelper
 * (declared nowhere); 4 and 5 call ExoPlayer's shrunk EventDispatcher internals (fE, h1); the last branch calls the NIM
 * SDK's shrunk notification.d.h1. This file stays out of the build.
 */
internal object EventRunnableInternals {

    @Suppress("UNCHECKED_CAST")
    fun run(opcode: Int, first: Any?, second: Any?) {
        var a2: Any? = second
        var a1: Any? = first
        when (opcode) {
            0 -> (a1 as Listener).onItem(a2 as Consumer)
            3 -> {
                val trackName = (a1 as String)
                val paramsJson = (a2 as String)
                ClickTrackerHelper.track(trackName, paramsJson)
            }
            4 -> {
                val a1 = (a1 as AudioRendererEventListener.EventDispatcher)
                val a2 = (a2 as Exception)
                AudioRendererEventListener.EventDispatcher.fE(a1, a2)
                Unit
            }
            5 -> {
                val a1 = (a1 as DrmSessionEventListener.EventDispatcher)
                val a2 = (a2 as DrmSessionEventListener)
                DrmSessionEventListener.EventDispatcher.h1(a1, a2)
            }
            else -> {
                d.h1(a1 as d, a2 as NotificationFoldStyle)
            }
        }
    }
}
