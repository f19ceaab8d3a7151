@file:JvmName("FlowCatch")

package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Flow.catch for Java callers: the operator's JVM name, catch, is a Java keyword. The action gets
 * the collector and the exception of the upstream flow, as with catch.
 */
fun <T> catch_(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(action)
