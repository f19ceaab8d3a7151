package app.crash4

import android.app.Application
import app.io.FileHolder

/**
 * Stand-in for the native crash capture library that crash2.NativeCrashDetector starts on attach: no
 * such library is in the tree, so no native signal handler is installed and no native crash is ever
 * recorded. It only makes sure the dump directory the detector hands it exists, as the real loader
 * would before writing dumps there.
 */
object NativeLoader {

    @JvmStatic
    fun initialize(application: Application, dumpDir: FileHolder) {
        dumpDir.file.mkdirs()
    }
}
