package com.prirerex.lib.goldeneye.lifecycle.supervisor

import android.os.Process
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps the app's processes that went to the background, oldest first ([tokenQueue]), so they can
 * be ended: [terminate] forgets one process (it ends itself), [terminateAll] ends every queued
 * process but the caller's. [TokenRegistry] holds every process announced; [StateTrackers] their
 * last background state.
 */
class ProcessSupervisor {

    @JvmField
    val tokenQueue: Lazy<ConcurrentLinkedQueue<ProcessToken>> = lazy { ConcurrentLinkedQueue<ProcessToken>() }

    /** The same queue as [tokenQueue]. */
    val lazyQueue: Lazy<ConcurrentLinkedQueue<ProcessToken>>
        get() = tokenQueue

    /** Forgets the process of token: out of the queue and the registry. */
    fun terminate(token: ProcessToken) {
        tokenQueue.value.remove(token)
        TokenRegistry.instance.release(token)
    }

    /** Ends every queued background process except token's own (which keeps running), and empties the queue. */
    fun terminateAll(token: ProcessToken) {
        val queue = tokenQueue.value
        while (true) {
            val next = queue.poll() ?: break
            if (next == token) continue
            TokenRegistry.instance.release(next)
            if (next.pid() != Process.myPid()) {
                Process.killProcess(next.pid())
            }
        }
    }

    /** A process the supervisor may end, named by its process name. */
    interface Target {
        val processName: String
    }

    /** Hears the processes' state changes on behalf of [supervisor]. */
    open class StateListener(@JvmField val supervisor: ProcessSupervisor)

    class StateTracker {
        @Volatile
        var isBackground = false
            private set

        fun markBackground() {
            isBackground = true
        }

        fun markForeground() {
            isBackground = false
        }
    }

    object StateTrackers {
        private val trackers = ConcurrentHashMap<Int, StateTracker>()

        /** The tracker of token's process (made on first use). */
        @JvmStatic
        fun forToken(token: ProcessToken): StateTracker = trackers.getOrPut(token.pid()) { StateTracker() }
    }

    class TokenRegistry {
        private val tokens = ConcurrentHashMap.newKeySet<ProcessToken>()

        fun register(token: ProcessToken) {
            tokens.add(token)
        }

        fun release(token: ProcessToken) {
            tokens.remove(token)
        }

        fun all(): List<ProcessToken> = tokens.toList()

        companion object {
            @JvmField
            val instance = TokenRegistry()
        }
    }

    companion object {
        @JvmField
        val TAG: String = Supervisor.TAG

        @JvmStatic
        fun backgroundQueue(supervisor: ProcessSupervisor): ConcurrentLinkedQueue<ProcessToken> =
            supervisor.tokenQueue.value

        /** The queue's processes as " [name-pid, ...]" for the logs. */
        @JvmStatic
        fun describe(supervisor: ProcessSupervisor, queue: Collection<*>): String =
            queue.joinToString(", ", " [", "]")

        /** Makes the process's supervisor ([CacheIndex.supervisor]) when the setting is on. */
        @JvmStatic
        fun prepare() {
            if (CacheIndex.supervisor == null && Supervisor.config?.enable == true) {
                synchronized(CacheIndex) {
                    if (CacheIndex.supervisor == null) {
                        CacheIndex.supervisor = ProcessSupervisor()
                    }
                }
            }
        }
    }
}
