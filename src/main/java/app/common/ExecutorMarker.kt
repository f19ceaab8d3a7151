package app.common

import java.util.concurrent.Executor

/** Marks an executor that is already a [WrappedExecutor] (so it is not wrapped again). */
interface ExecutorMarker : Executor
