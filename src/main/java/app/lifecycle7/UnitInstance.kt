package app.lifecycle7

/**
 * The lifecycle pool's thread bookkeeping as ActionTask's kind 3 (the wrapper NamedThreadFactory gives every pool
 * task) reads it: a finished thread puts its name back on [idleThreads], which is the pool's name list
 * ([CallScene.threadNames], the list NamedThreadFactory picks names from), and logs under [TAG].
 */
object UnitInstance {
    @JvmField
    val TAG: String = "UnitInstance"

    @JvmField
    val idleThreads: ArrayList<String> = CallScene.threadNames

    /** The marker instance the task reads before it runs (nothing else is kept on it). */
    object Default
}
