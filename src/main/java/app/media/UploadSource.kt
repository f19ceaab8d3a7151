package app.media

import android.net.Uri

/** A picked file to upload: its content [uri] and its name (null when not known), as UploadUriTask reads them. */
class UploadSource(val uri: Uri, val fileName: String?)
