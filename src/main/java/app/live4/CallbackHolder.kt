package app.live4

/** The owner of a reload and a click callback, as ReloadAction and ViewClickHandler run them. */
internal interface CallbackHolder {
    /** Loads the content again. */
    fun onReload()

    /** Handles a click on the holder's view. */
    fun onClick()
}
