/*
 * Invoked as a function, resolves the file's parent directory to a DocumentFile, creating missing
 * directories, or yields null when resolution fails.
 */
package app.download.io

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import app.download.io.StorageUtils.resolveDocumentFile
import java.io.File

class ParentDirLookup(private val context: Context, private val file: File, ) : () -> DocumentFile? {
    override fun invoke(): DocumentFile? {
        return file.parentFile.resolveDocumentFile(context, createIfNeed = true)
    }
}
