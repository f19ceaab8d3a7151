// Stand-in for the modified ACRA's report folders: collection mode 1 writes into the app's files folder, mode 3
// into its cache folder. The Java collectors call the JVM names (getFilesDir, getCacheDir), the Kotlin log collector
// the Kotlin ones.
package storage

import android.content.Context
import java.io.File

class ReportDirectories(private val context: Context) {
    @JvmName("getFilesDir")
    fun primaryDirectory(): File = context.filesDir

    @JvmName("getCacheDir")
    fun alternateDirectory(): File = context.cacheDir
}
