/*
 * Maps file paths on removable storage to document-tree entries, and provides small file helpers.
 * findStorageRoot finds the cached storage root that holds a file. resolveDocumentFile reads the
 * tree URI stored in default shared preferences under that root path, then walks or creates the
 * path below it. ensureDirectory and deleteFileOrDocument use the tree only after direct File
 * operations fail. The JVM-static wrappers at the end expose each extension in call form.
 */
package app.download.io

import StringDecoder.StringDecoder
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

object StorageUtils {
    // Cached storage roots that lie outside the primary external storage.
    @JvmField
    var externalMediaDirs: ArrayList<String>? = null

    /**
     * Swallows only IOException from close; any other exception still propagates.
     */
    fun Closeable?.closeQuietly() {
        this ?: return
        try {
            close()
        } catch (e: IOException) {
        }
    }

    /**
     * Returns null when the file is under no known root, when no URI is stored for that root, or
     * when any lookup or creation along the path fails.
     */
    fun File.resolveDocumentFile(context: Context, createIfNeed: Boolean): DocumentFile? {
        return findStorageRoot(context, this)?.let { storageRoot ->
            val uriValue = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(storageRoot, null)
            val rootUri = uriValue?.let { Uri.parse(it) }

            rootUri?.let {
                var canonicalPath = this.canonicalPath
                val rootId = DocumentsContract.getTreeDocumentId(it)

                // A document URI names its own document, while a bare tree URI falls back to the
                // tree's root document id.
                val documentId = when {
                    DocumentsContract.isDocumentUri(context, it) -> DocumentsContract.getDocumentId(
                        it
                    )
                    else -> rootId
                }

                var primaryDocument: DocumentFile = DocumentFile.fromTreeUri(
                    context,
                    DocumentsContract.buildDocumentUriUsingTree(it, documentId)
                ) ?: return null
                if (canonicalPath == storageRoot) {
                    return primaryDocument
                } else {
                    // Drops the root and one following character, e.g. root /storage/X and file
                    // /storage/X/a/b leave a/b, which is then split on the decoded separator.
                    canonicalPath = canonicalPath.substring(storageRoot.length + 1)
                    val childrenArray = canonicalPath.split(StringDecoder.decode("/"))
                        .dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    for (i in childrenArray.indices) {
                        var nextDocument = primaryDocument.findFile(childrenArray[i])
                        if (nextDocument == null) {
                            // Missing segments before the last are always created as directories;
                            // a missing last segment becomes a directory only when createIfNeed is
                            // true.
                            nextDocument = if (i < childrenArray.size - 1 || createIfNeed) {
                                primaryDocument.createDirectory(childrenArray[i])
                            } else {
                                primaryDocument.createFile(StringDecoder.decode(""), childrenArray[i])
                            }
                        }
                        primaryDocument = nextDocument ?: return null
                    }
                }
                primaryDocument
            }
        }
    }

    fun File.deleteFileOrDocument(documentFile: DocumentFile?): Boolean {
        return when {
            !exists() -> true
            delete() && !exists() -> true
            // Falls back to the child of documentFile with this name; when no such child is found
            // the result is false.
            documentFile != null -> documentFile.findFile(name)?.delete() ?: false
            else -> false
        }
    }

    /**
     * On the first call, keeps the app's external media directories that do not start with the
     * primary external storage path. Each is cut at the first index of a decoded marker and
     * canonicalized, falling back to the raw prefix if that throws; directories without the marker
     * are dropped.
     */
    @JvmStatic
    fun findStorageRoot(context: Context, file: File): String? {
        val cached = externalMediaDirs
        val roots: List<String> = if (cached != null) {
            cached.toList()
        } else {
            val lists: ArrayList<String> = ArrayList()
            val rootPaths = context.externalMediaDirs.filter {
                it != null && !it.absolutePath.startsWith(Environment.getExternalStorageDirectory().absolutePath)
            }.mapNotNullTo(ArrayList<String>()) {
                val end = it.absolutePath.indexOf(StringDecoder.decode("//dimioddnAera"))
                if (end < 0) {
                    null
                } else {
                    val root = it.absolutePath.substring(0, end)
                    try {
                        File(root).canonicalPath
                    } catch (e: IOException) {
                        root
                    }
                }
            }
            lists.addAll(rootPaths)
            // The list is cached even when empty, so later calls reuse it without rescanning.
            externalMediaDirs = lists
            lists.toList()
        }

        return try {
            // Matching is by string prefix of the canonical path and the first matching root wins;
            // an IOException from canonicalPath yields null.
            roots.forEach {
                if (file.canonicalPath.startsWith(it)) {
                    return it
                }
            }
            null
        } catch (e: IOException) {
            null
        }
    }

    /*用于校验是否可写*/
    fun File.isWritableDir(): Boolean {
        // A writable directory is accepted without disk access; otherwise a probe file inside the
        // directory, or the path itself, is opened in append mode.
        if (isDirectory && canWrite()) {
            return true
        }

        val tempFile = if (isDirectory) {
            File(this, StringDecoder.decode("___me_pt"))
        } else {
            this
        }
        // Records whether the probe already existed, so only a file created by the probe is
        // deleted.
        val directoryCreated = tempFile.exists()

        val stream = try {
            FileOutputStream(tempFile, true)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        try {
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reaching this point means the probe open succeeded.
        val returnValue = true

        if (!directoryCreated) {
            tempFile.delete()
        }

        return returnValue
    }

    // Creates the directory, falling back to the document tree when mkdirs fails.
    fun ensureDirectory(context: Context, file: File): Boolean {
        // An existing path answers by its type, so a regular file there gives false; the document
        // tree is tried only for paths under a known root.
        return if (file.exists()) {
            file.isDirectory
        } else if (file.mkdirs()) {
            true
        } else if (findStorageRoot(context, file) != null) {
            file.resolveDocumentFile(context, true)?.isDirectory() == true
        } else {
            false
        }
    }

    /**
     * Hashes at most the first 1025 KiB of the file.
     *
     * @return the digest as a hex string, or null if this is not a file or hashing fails.
     */
    fun File.computeDigest(): String? {
        var dataStream: FileInputStream? = null
        var value: String? = null
        if (isFile) {
            try {
                val messageDigest = MessageDigest.getInstance(StringDecoder.decode("M5D"))
                dataStream = inputStream()
                val data = ByteArray(1024)

                var sum = 0L
                // The limit counts reads, not bytes, because a read may return fewer than 1024
                // bytes.
                val maxIndex = 1024L * 1024L / 1024L
                var byteCount: Int
                while (dataStream.read(data, 0, 1024).also {
                        byteCount = it
                    } != -1) {
                    messageDigest.update(data, 0, byteCount)
                    if (++sum > maxIndex) {
                        break
                    }
                }
                // The digest is read as an unsigned number, so leading zero nibbles are not
                // written and the string can be shorter than twice the digest length.
                value = BigInteger(1, messageDigest.digest()).toString(16)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dataStream.closeQuietly()
            }
        }
        return value
    }

    // The extension helpers above in call form (`StorageUtils.closeQuietly(x)`), as the pay SDK's
    // media code calls them.

    @JvmStatic @JvmName("closeQuietlyOf")
    fun closeQuietly(closeable: Closeable?) = closeable.closeQuietly()

    /**
     * Each wrapper gets its own JVM name because its signature matches the compiled extension,
     * which takes the receiver as its first parameter.
     */
    @JvmStatic @JvmName("computeDigestOf")
    fun computeDigest(file: File): String? = file.computeDigest()

    @JvmStatic @JvmName("isWritableDirOf")
    fun isWritableDir(file: File): Boolean = file.isWritableDir()

    @JvmStatic @JvmName("deleteFileOrDocumentOf")
    fun deleteFileOrDocument(file: File, documentFile: DocumentFile?): Boolean = file.deleteFileOrDocument(documentFile)

    @JvmStatic @JvmName("resolveDocumentFileOf")
    fun resolveDocumentFile(file: File, context: Context, createIfNeed: Boolean): DocumentFile? =
        file.resolveDocumentFile(context, createIfNeed)
}
