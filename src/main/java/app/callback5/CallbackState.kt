package app.callback5

/** Stage an offline resource flow reports with its progress: parsing the package, then the end. */
enum class CallbackState {
    PARSING,
    END
}

/** The stage under the name the update step uses. */
typealias ProgressStage = CallbackState
