package com.prirerex.lib.game.engine

import android.content.Context
import android.view.TextureView

/**
 * TextureView base of the game engine view: keeps the EGL settings its owner chooses (whether the
 * EGL context survives a pause and the channel sizes of the EGL config) for the engine's GL setup.
 */
open class GLTextureView(context: Context) : TextureView(context) {

    @JvmField
    var preserveEGLContextOnPause = false

    /** Red, green, blue, alpha, depth and stencil sizes; null until chosen. */
    @JvmField
    var eglConfigSizes: IntArray? = null

    fun setPreserveEGLContextOnPause(preserve: Boolean) {
        preserveEGLContextOnPause = preserve
    }

    fun setEGLConfigChooser(red: Int, green: Int, blue: Int, alpha: Int, depth: Int, stencil: Int) {
        eglConfigSizes = intArrayOf(red, green, blue, alpha, depth, stencil)
    }
}
