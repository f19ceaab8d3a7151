package app.widget

/** Holds a result that `app.util.AppUtils.extractLiveInfoResolver` takes out. */
interface ResultHolder {
    fun result(): Any?
}
