// Stand-in for the modified ACRA's core configuration as the tree's collectors read it (acra-core 5.11.4's
// CoreConfiguration has none of these members): the report content, the folder that collection mode 2 writes
// into, the application log to copy and its size limit, and the folder of screen recordings.
package configuration

import functions.Callback0
import org.acra.ReportField
import java.io.File

class AfterCallActionData(
    val reportContent: List<ReportField> = emptyList(),
    /** The folder collection mode 2 writes into; null: mode 2 collects no files. */
    val reportDir: File? = null,
    /** The application log file, or a folder whose newest file is taken; null: none. */
    val applicationLogFile: (() -> String)? = null,
    /** The folder whose newest screen recording is zipped into the report; null: none. */
    val directoryProvider: Callback0<String>? = null,
    private val maxLogBytes: Long = 1024 * 1024
) {
    /** The mode-2 folder, as the log collector asks for it. */
    fun logDirectory(): File? = reportDir

    /** How many bytes from the end of the application log are copied. */
    fun maxLogBytes(): Long = maxLogBytes
}
