/*
 * Builds one shared ThreadPoolExecutor on first access, guarded by a synchronized lazy initializer
 * so only one instance is ever created. Worker threads come from NamedThreadFactory in the
 * security manager's thread group, or the current thread's group when no manager is installed.
 * Work rejected by the full pool and queue goes to OldestDiscardPolicy.
 */
package app.concurrent2

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPools {

    @JvmStatic
    val poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1

    @JvmStatic
    val sThreadPoolExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val poolNumber = AtomicInteger(1)
        val s = System.getSecurityManager()
        val group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
        val threadFactory = NamedThreadFactory(group, poolNumber)
        // Five core threads, a maximum of at least 5, and a 128-slot queue; the standard executor
        // adds threads beyond the core only once that queue is full.
        val executor = ThreadPoolExecutor(
            5, poolSize.coerceAtLeast(5), 60L, TimeUnit.SECONDS,
            LinkedBlockingDeque(128), threadFactory
        )
        // Lets even core threads exit after 60 idle seconds, so an unused pool can shrink to zero
        // threads.
        executor.allowCoreThreadTimeOut(true)
        executor.rejectedExecutionHandler = OldestDiscardPolicy()
        executor
    }

}
