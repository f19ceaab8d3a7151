package app.offline.sync

import java.io.File

/*
 * Text files of the SSR resource sync, named by their paths.
 */

/** The text of the file at this path; "" when there is none. */
fun String.readTextFile(): String {
    val file = File(this)
    return if (file.isFile) file.readText() else ""
}

/** Deletes the file or folder at this path (with its content); true when nothing is left there. */
fun String.deletePath(): Boolean {
    val file = File(this)
    return !file.exists() || file.deleteRecursively()
}

/** Writes this text to the file at [path], creating its folder when needed. */
fun String.writeTextFile(path: String) {
    val file = File(path)
    file.parentFile?.mkdirs()
    file.writeText(this)
}
