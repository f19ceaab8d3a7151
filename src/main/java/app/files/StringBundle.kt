package app.files

/**
 * What the log upload plugin ([LogUploader]) is set up with: the log [paths] gathered at start-up
 * and the report [tag]; built by [Builder] (UploadReport).
 */
class StringBundle(
    @JvmField val paths: List<String>,
    @JvmField val tag: String?,
) {
    class Builder {
        @JvmField
        var paths: List<String> = emptyList()

        @JvmField
        var tag: String? = null

        fun build(): StringBundle = StringBundle(paths, tag)
    }
}
