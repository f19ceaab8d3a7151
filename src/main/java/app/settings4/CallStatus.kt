package app.settings4

/**
 * Phase of a call that CallReportUploader reports (its lowercased name is sent; End also clears
 * the call's start time). Constants as the callers name them; only End is named in the tree.
 */
enum class CallStatus {
    End,
}
