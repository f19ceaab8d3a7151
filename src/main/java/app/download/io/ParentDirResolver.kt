package app.download.io

import android.content.Context
import app.download.io.StorageUtils.resolveDocumentFile
import java.io.File

class ParentDirResolver(private val context: Context,private val file: File) : () -> Any? {
    override fun invoke(): Any? {
        // Resolves the parent as a document, creating missing path segments.
        return file.parentFile.resolveDocumentFile(context, createIfNeed = true)
    }
}
