/*
 * Picks one cache root per process and hands out subdirectories under it. The lazy cacheRoot is
 * computed on the first ensureSubdir call. It uses the external cache dir when external storage is
 * mounted and that dir is writable, and otherwise the app's internal cache dir. ensureSubdir then
 * probes the subdirectory, through openAssetFd on API 29+ or File.exists below that, and creates
 * it when the probe fails.
 */
package app.cache3

import StringDecoder.StringDecoder as StringDecoder2
import unnamed.MiscUtils
import app.context5.App
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.IOException

object CacheDirs {
    /**
     * App.instance must be set before the first read: if it is null, target stays null and the
     * context!! in the fallback throws.
     */
    private val cacheRoot = lazy {
        val context = App.instance
        var target = context?.externalCacheDir
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED || Environment.getExternalStorageState() == Environment.MEDIA_SHARED || target == null || !target.canWrite()
        ) {
            target = context!!.cacheDir
        }
        // Reached only when cacheDir itself came back null, since every other path above leaves
        // target non-null.
        if (target == null) {
            target = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Environment.getExternalStorageDirectory()
            } else {
                context!!.externalCacheDir
            }
            if (target == null) {
                target = context!!.cacheDir
            }
        }
        target!!.path
    }

    @JvmStatic
    fun ensureSubdir(subDir: String): String {
        val root = cacheRoot.value
        val target = MiscUtils.concat(root ,("/$subDir/"))
        val context = App.instance
        val file = File(target)
        var dir: String? = target
        var ok = true
        // On Android 10+ the directory is probed through the FileProvider instead of File.exists()
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            try {
                val afd = context?.openAssetFd(file)
                if (afd != null) {
                    try {
                        afd.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    ok = false
                }
            } catch (e: Exception) {
                ok = false
            }
        } else if (!file!!.exists()) {
            ok = false
        }
        // When the probe fails and mkdirs also fails, the root path is returned instead, so
        // callers then write straight into the root.
        if (!ok) {
            if (!file!!.mkdirs()) {
                dir = root
            }
        }
        return dir!!
    }

    /**
     * On API 24+ this builds a content URI through FileProvider, with an authority of packageName
     * plus a decoded suffix; below that it builds a file URI. Exceptions thrown on either path
     * reach the catch in ensureSubdir.
     */
    fun Context.openAssetFd(file: File): android.content.res.AssetFileDescriptor? {
        val contentUri = if (Build.VERSION.SDK_INT >= 24) {
            androidx.core.content.FileProvider.getUriForFile(this, this.packageName + StringDecoder2.decode(".vefedrloriiP"), file)
        } else {
            android.net.Uri.fromFile(file)
        }
        val data: Uri = contentUri!!
        return this.contentResolver.openAssetFileDescriptor(data, StringDecoder2.decode("r"))
    }
}
