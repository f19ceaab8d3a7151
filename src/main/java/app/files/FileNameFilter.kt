package app.files

import app.core4.Logger
import java.io.File

/** File filter that keeps files whose names are in the list; keeps every file when the list is null or empty. */
class FileNameFilter(private val owner: LogUploader, private val excludedNames: List<String>?) : (File) -> Boolean {

    override fun invoke(file: File): Boolean {
        val name = file.name
        Logger.getInstance().i(owner.tag(), "8613c0ef$name")
        // A listed name passes the filter; a null or empty list passes every file.
        return if (!excludedNames.isNullOrEmpty()) excludedNames.contains(name) else true
    }
}
