package logging

/**
 * One of the app's processes, named by its process name (the package for the main process,
 * "package:name" for the others).
 */
class ProcessLabel private constructor(@JvmField val processName: String) {

    override fun toString(): String = processName

    companion object {
        /** The label of the process named processName (a missing name gives the empty label). */
        @JvmStatic
        fun from(processName: String?): ProcessLabel = ProcessLabel(processName ?: "")
    }
}
