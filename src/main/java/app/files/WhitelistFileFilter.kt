package app.files

import app.core4.Logger
import java.io.File

/** File filter that keeps only the listed file names; keeps every file when the list is null or empty. */
class WhitelistFileFilter(private val owner: LogUploader, set: LinkedHashSet<String>, private val allowedNames: List<String>?) : (File) -> Boolean {

    /**
     * The set parameter is never read, and this field is never assigned.
     */
    private var unusedSet: Set<String>? = null

    override fun invoke(file: File): Boolean {
        val name = file.name
        Logger.getInstance().i(owner.tag(), "7349955f$name")
        // A null or empty list admits every file; otherwise only exact name matches pass.
        return if (!allowedNames.isNullOrEmpty()) allowedNames.contains(name) else true
    }
}
