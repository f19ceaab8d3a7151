package app.upload

/**
 * What the feedback upload plugin ([FeedbackUploader]) sends with a feedback report: the log
 * [paths] gathered at start-up, [extras] to go with them and the report [tag]. [Holder] is the
 * start-up's builder of one (UploadReport copies its three values over).
 */
class Draft {
    @JvmField
    var paths: List<String> = emptyList()

    @JvmField
    var extras: Map<String, String> = emptyMap()

    @JvmField
    var tag: String? = null

    class Holder {
        @JvmField
        var paths: List<String> = emptyList()

        @JvmField
        var extras: Map<String, String> = emptyMap()

        @JvmField
        var tag: String? = null
    }
}
