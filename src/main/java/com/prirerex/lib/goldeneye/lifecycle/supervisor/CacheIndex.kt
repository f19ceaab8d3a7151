package com.prirerex.lib.goldeneye.lifecycle.supervisor

import app.monitor.SceneState

/**
 * The supervisor's log tag, this process's [ProcessSupervisor] (null until [ProcessSupervisor.prepare]
 * makes one) and the screen the app shows now (for its logs).
 */
object CacheIndex {

    @JvmField
    @Volatile
    var supervisor: ProcessSupervisor? = null

    @JvmStatic
    fun tag(): String = Supervisor.TAG

    @JvmStatic
    fun logTag(): String = Supervisor.TAG

    fun currentScene(): String = SceneState.currentScene
}
