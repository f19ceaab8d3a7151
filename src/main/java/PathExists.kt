import java.io.File

/** Whether a file or folder exists at this path. */
fun String.pathExists(): Boolean = try {
    File(this).exists()
} catch (e: SecurityException) {
    false
}
